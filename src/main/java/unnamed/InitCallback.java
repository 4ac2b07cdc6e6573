// The startup manager's callback for the end of the browser process start: startup counts as done
// when it runs.
package unnamed;

import org.chromium.content.browser.BrowserStartupController;

final class InitCallback implements Runnable {
    private final BrowserStartupController controller;

    InitCallback(BrowserStartupController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.complete();
    }
}
