package unnamed;

import com.opera.android.dashboard.newsfeed.feed.ui.FeedView;

/**
 * Turns a pull-to-refresh gesture into a refresh request event for the current feed.
 */
public final class RefreshListener2 implements RefreshListener6 {
    final FeedView view;

    public RefreshListener2(FeedView feedView) {
        view = feedView;
    }

    @Override
    public final void onRefresh() {
        EventBus.post(new FeedRequestParams(view.feed, RefreshTrigger.PULL_TO_REFRESH));
    }
}
