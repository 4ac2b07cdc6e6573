/*
 * Signed-in-only provider for the recommended sources card. loadFeed starts a background fetch
 * whenever nothing non-empty is cached, and RecommendResultCallback stores the built card in
 * cached. Only suggested-interest-card loads return the cached state; every other accepted load
 * gets an empty state.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

import java.util.ArrayList;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public final class RecommendFeedSource extends BaseFeedProvider {
    FetchState cached;

    public RecommendFeedSource(FeedKey feedKey) {
        super(feedKey);
    }

    @Override
    public final boolean accepts(FeedLoadType type) {
        DashboardService.getInstance();
        return DashboardService.isSignedIn() && (type.isRefresh() || type == FeedLoadType.FEED_SUGGESTED_INTEREST_CARD);
    }

    @Override
    protected final FetchState loadItems(CacheKey request) {
        return null;
    }

    @Override
    public final Observable<FetchState> loadFeed(CacheKey request) {
        FetchState fallback = new FetchState(request.key, new ArrayList(), 0);
        if (this.cached == null || this.cached.items.size() == 0) {
            // The fetch is not chained into the returned observable. A suggested-card load
            // therefore gets the empty fallback until an earlier fetch has finished.
            DashboardService.getInstance().newsBarRepo.fetchAuthorizedSources("recommend", null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RecommendResultCallback(this, request), new ErrorLogCallback(this));
        }
        if (request.key == FeedLoadType.FEED_SUGGESTED_INTEREST_CARD) {
            return Observable.just(this.cached != null ? this.cached : fallback);
        }
        return Observable.just(fallback);
    }
}
