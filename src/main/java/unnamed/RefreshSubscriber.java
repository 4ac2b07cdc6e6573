package unnamed;

import com.opera.android.dashboard.newsfeed.feed.ui.FeedView;
import rx.functions.Action1;

/**
 * The result value is ignored, and any emission just triggers stopRefreshing.
 */
public final class RefreshSubscriber implements Action1 {
    final FeedView view;

    public RefreshSubscriber(FeedView feedView) {
        view = feedView;
    }

    @Override
    public final void call(Object result) {
        FeedView.stopRefreshing(view);
    }
}
