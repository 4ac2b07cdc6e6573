// The startup manager's task that starts the browser process once resources are extracted; it hands
// on to the start callback.
package unnamed;

import org.chromium.content.browser.BrowserStartupController;

final class StartupRunnable implements Runnable {
    private final BrowserStartupController controller;
    private final InitCallback initCallback;

    StartupRunnable(BrowserStartupController controller, InitCallback initCallback) {
        this.controller = controller;
        this.initCallback = initCallback;
    }

    @Override
    public void run() {
        initCallback.run();
    }
}
