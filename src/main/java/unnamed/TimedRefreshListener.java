/*
 * Handles a pull-to-refresh by arming a 7.5-second stop timer and then asking the controller to
 * refresh. finishRefresh cancels the timer if the work ends sooner.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

final class TimedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RefreshController owner;

    TimedRefreshListener(RefreshController refreshController) {
        owner = refreshController;
    }

    @Override
    public final void onRefresh() {
        // Cancelling first keeps a single pending timer when refreshes overlap.
        owner.cancelRefresh();
        owner.refreshLayout.postDelayed(owner.getRefreshRunnable(), 7500L);
        owner.performRefresh();
    }
}
