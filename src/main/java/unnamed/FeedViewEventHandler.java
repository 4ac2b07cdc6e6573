/*
 * Subscribes to bus events for one FeedView and ignores any event whose feedKey is not this view's
 * feed. A FeedRequestParams starts a refresh, a KeyedFeedItem requests more history, and a
 * KeyedFeedEntry or FeedItemWithData scrolls the list so the named item sits at the top. A change
 * in the Twitter provider's sign-in state flips the view's Twitter flag; when the flag turns off,
 * a new default FeedRequestParams is posted, the same event type that onPullToRefresh handles.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.feed.ui.FeedView;
import com.squareup.otto.Subscribe;

public final class FeedViewEventHandler {
    final FeedView view;

    private FeedViewEventHandler(FeedView feedView) {
        view = feedView;
    }

    public /* synthetic */ FeedViewEventHandler(FeedView feedView, byte byte1) {
        this(feedView);
    }


    @Subscribe
    public final void onPullToRefresh(FeedRequestParams request) {
        if (request.feedKey.equals(view.feed)) {
            // The scroll, the refresh indicator, the timer and the trigger are set only when the
            // controller accepts the refresh request.
            if (FeedView.controllerOf(view).request(CacheKey.of(FeedLoadType.REFRESH))) {
                view.scrollToTop();
                FeedView.startRefresh(view);
                FeedView.timerOf(view).startSection("refresh_time");
                FeedView.setLoadReason(view, request.trigger);
            }
        }
    }

    @Subscribe
    public final void onLoadMoreHistory(KeyedFeedItem item) {
        if (item.feedKey.equals(view.feed)) {
            FeedView.controllerOf(view).request(CacheKey.of(FeedLoadType.LOAD_MORE_HISTORY));
        }
    }

    @Subscribe
    public final void onTwitterStateChanged(final AuthProviderHolder holder) {
        if (view.feed != null && view.feed.type.hasTwitter) {
            final AuthProvider twitter = AppServices.getAccountManager().getProvider(AccountType.TWITTER);
            if (holder.provider == twitter) {
                // Acts only when the stored flag disagrees with isSignedIn(), so repeated events
                // for an unchanged state do nothing.
                if (FeedView.isTwitterEnabled(view) != twitter.isSignedIn()) {
                    FeedView.setTwitterEnabled(view, !FeedView.isTwitterEnabled(view));
                    if (!FeedView.isTwitterEnabled(view)) {
                        EventBus.post(new FeedRequestParams(view.feed, RefreshTrigger.DEFAULT));
                    }
                }
            }
        }
    }

    @Subscribe
    public final void onScrollToItem(KeyedFeedEntry request) {
        if (request.feedKey.equals(view.feed)) {
            final int ind = indexOf(request.item);
            // -1 means the item was not found, and the scroll position is left unchanged.
            if (ind != -1) {
                FeedView.layoutManagerOf(view).scrollToPositionWithOffset(ind, 0);
            }
        }
    }

    @Subscribe
    public final void onScrollToItemBy(FeedItemWithData request) {
        if (request.feedKey.equals(view.feed)) {
            final int ind = indexOf(request.item);
            if (ind != -1) {
                FeedView.layoutManagerOf(view).scrollToPositionWithOffset(ind, 0);
            }
        }
    }

    private int indexOf(ImpressionTracker item) {
        // Math.max turns a -1 from findFirstVisibleItemPosition() into 0, so the search start is never negative.
        final int startPos =
                Math.max(FeedView.layoutManagerOf(view).findFirstVisibleItemPosition(), 0);
        // The first visible position is passed as the start index for the adapter's item search.
        return FeedCardAdapter.indexOf(item, view.adapter.items, startPos);
    }
}
