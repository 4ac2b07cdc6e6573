/*
 * On first run, stores the saved referrer, or the fallback when it is missing or empty, unless a
 * referrer already arrived; then it adds ready flag 2.
 */
package unnamed;

import android.text.TextUtils;

final class ReferrerLoadTask implements Runnable {

    @Override
    public final void run() {
        if (InstallReferrer.referrerReceived) {
            return;
        }
        String referrer = InstallReferrer.getPrefs().getString("install_referrer", null);
        InstallReferrer.saveReferrer(TextUtils.isEmpty(referrer) ? InstallReferrer.getDefaultReferrer() : referrer);
        InitGate.addReadyFlags(2);
    }
}
