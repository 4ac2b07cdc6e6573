/*
 * Initializes the attribution helper with the referrer listener on first run.
 */
package unnamed;

final class ReferrerTrackTask implements Runnable {

    @Override
    public final void run() {
        AppsFlyerHelper.init(AppServices.getContext(), InstallReferrer.callback);
    }
}
