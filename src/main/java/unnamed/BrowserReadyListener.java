// The startup manager's callback of the browser startup: success ends startup, failure fails it
// with the browser start code.
package unnamed;

import org.chromium.content.browser.BrowserStartupController;

final class BrowserReadyListener implements BrowserStartupController.StartupCallback {
    BrowserReadyListener(byte unused) {
    }

    @Override
    public void onSuccess(boolean alreadyStarted) {
        // The engine's GPU info goes into the crash context once the engine has started.
        CrashInfoReporter.initialize();
        BrowserStartupManager.notifyLoaded();
    }

    @Override
    public void onFailure() {
        BrowserStartupManager.fail(StartupError.BROWSER_START_FAILED);
    }
}
