/*
 * A Runnable posted by the registrar that passes its flag straight to Platform.setPollingDisabled
 * when it runs.
 */
package unnamed;

import com.opera.android.browser.obml.Platform;

final class SetPlatformEnabledTask implements Runnable {
    final boolean enabled;
    final GcmRegistrar owner;

    SetPlatformEnabledTask(GcmRegistrar owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        Platform.setPollingDisabled(enabled);
    }
}
