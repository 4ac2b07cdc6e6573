/*
 * Runnable that asks Appboy to refresh in-app messages, skipped while the manager has no Appboy
 * instance.
 */
package unnamed;

public final class AppboyRefreshTask implements Runnable {
    final AppboyManager manager;

    public AppboyRefreshTask(AppboyManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        if (manager.appboy != null) {
            manager.appboy.requestInAppMessageRefresh();
        }
    }
}
