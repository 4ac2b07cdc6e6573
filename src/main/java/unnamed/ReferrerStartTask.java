/*
 * Initializes the attribution helper on later runs, without a listener.
 */
package unnamed;

final class ReferrerStartTask implements Runnable {

    @Override
    public final void run() {
        AppsFlyerHelper.init(AppServices.getContext(), null);
    }
}
