// Delivers "already started" to the startup manager's callback in a later message.
package unnamed;

import org.chromium.content.browser.BrowserStartupController;

final class PostStartRunnable implements Runnable {
    private final BrowserStartupController controller;
    private final BrowserStartupController.StartupCallback callback;

    PostStartRunnable(BrowserStartupController controller, BrowserStartupController.StartupCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSuccess(true);
    }
}
