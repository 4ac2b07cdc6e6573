// Stand-in for the web engine's browser process start callback of BrowserStartupController, under
// the name the app uses: the process counts as started when it runs.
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
