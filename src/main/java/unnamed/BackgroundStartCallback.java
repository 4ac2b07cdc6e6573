/*
 * Startup listener for the background service; it does nothing on success and logs an error under
 * the BackgroundService tag when the browser process fails to start.
 */
package unnamed;

import com.opera.android.browser.OperaBackgroundService;

public final class BackgroundStartCallback implements StartupListener {
    final OperaBackgroundService service;

    public BackgroundStartCallback(OperaBackgroundService service) {
        this.service = service;
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onFailed() {
        ChromiumLog.error("BackgroundService", "Failed to start browser process");
    }
}
