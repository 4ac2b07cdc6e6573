// Stand-in for the web engine's delivery of "already started" to a startup callback, under the
// name the app uses.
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
