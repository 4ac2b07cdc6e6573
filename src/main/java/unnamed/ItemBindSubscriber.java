/*
 * Rx action for load results: FeedView.handleLoadResult processes the FetchState first, and the
 * position it returns goes to onFeedLoaded along with the same state.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.feed.ui.FeedView;
import rx.functions.Action1;

public final class ItemBindSubscriber implements Action1 {
    final FeedView view;

    public ItemBindSubscriber(FeedView feedView) {
        view = feedView;
    }

    @Override
    public final void call(Object arg) {
        FetchState state = (FetchState) arg;
        int pos = FeedView.handleLoadResult(view, state);
        view.onFeedLoaded(state, pos);
    }
}
