/*
 * Turns a swipe-to-refresh gesture into a FeedRequestParams event for this view's feed with
 * trigger PULL_TO_REFRESH, which FeedViewEventHandler.onPullToRefresh handles.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.feed.ui.FeedView;
import android.support.v4.widget.SwipeRefreshLayout;

public final class PullToRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FeedView view;

    public PullToRefreshListener(FeedView feedView) {
        view = feedView;
    }

    @Override
    public final void onRefresh() {
        EventBus.post(new FeedRequestParams(view.feed, RefreshTrigger.PULL_TO_REFRESH));
    }
}
