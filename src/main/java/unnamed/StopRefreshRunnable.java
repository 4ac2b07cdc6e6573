/*
 * Stops the refresh spinner when run. TimedRefreshListener posts it 7.5 seconds after a refresh
 * starts, and cancelRefresh removes it.
 */
package unnamed;

final class StopRefreshRunnable implements Runnable {
    final RefreshController owner;

    StopRefreshRunnable(RefreshController refreshController) {
        owner = refreshController;
    }

    @Override
    public final void run() {
        owner.refreshLayout.setRefreshing(false, false);
    }
}
