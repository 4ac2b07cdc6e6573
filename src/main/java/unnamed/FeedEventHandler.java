/*
 * Event-bus subscriber for an IdleClearFeed that reacts only to events carrying the feed's own
 * section key. A KeyedFeedHeader clears the queued cards and requests hot news on an IO thread,
 * with mapped results delivered on the main thread to ArticleListCallback. A KeyedFeedFooter only
 * clears the queued cards.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import com.squareup.otto.Subscribe;

final class FeedEventHandler {
    final IdleClearFeed feed;

    private FeedEventHandler(IdleClearFeed feed) {
        this.feed = feed;
    }

    FeedEventHandler(IdleClearFeed feed, byte b) {
        this(feed);
    }

    @Subscribe
    public final void onRefreshEvent(KeyedFeedHeader event) {
        if (TextUtils.equals(this.feed.getSection().key, event.feedKey.key)) {
            // Clearing before the request drops cards from an earlier response that loadItems has
            // not yet collected.
            feed.clearItems();
            ArticleRepository repository = ArticleRepository.getInstance();
            DashboardService dashboard = repository.dashboardService;
            // Errors go to IdleFeedErrorCallback, which ignores them, so a failed request just
            // leaves the queue empty.
            dashboard.dashboardApi.postHotNews(dashboard.buildRequestParams(null, -1), DashboardService.createRequestInfo()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(repository.responseMapper).doOnNext(new ArticleListCleanupAction(repository)).subscribe(new ArticleListCallback(feed), new IdleFeedErrorCallback(feed));
        }
    }

    @Subscribe
    public final void onClearEvent(KeyedFeedFooter event) {
        if (TextUtils.equals(this.feed.getSection().key, event.feedKey.key)) {
            this.feed.clearItems();
        }
    }
}
