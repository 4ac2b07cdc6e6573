package unnamed;

import com.opera.android.browser.obml.Platform;

/**
 * Posted by Platform.init for ready flag 2 (the install referrer is known): passes the referrer's
 * campaign parameters on to the native layer.
 */
public final class PlatformInitTask implements Runnable {

    @Override
    public final void run() {
        Platform.updateReferrer(InstallReferrer.getUtmCampaignParams());
    }
}
