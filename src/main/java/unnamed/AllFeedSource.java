/*
 * Feed provider that loads the "all" sources card once and then serves it from memory. loadFeed
 * fetches through the authorized or the anonymous repository call, depending on sign-in, and
 * AllFeedMapper writes the result into cached.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import rx.Observable;

public final class AllFeedSource extends BaseFeedProvider {
    FetchState cached;

    public AllFeedSource(FeedKey feedKey) {
        super(feedKey);
    }

    @Override
    public final boolean accepts(FeedLoadType type) {
        // Refresh loads are accepted only while signed out. Any other type, or a refresh while
        // signed in, falls through to the EMPTY_LOAD check.
        if (type.isRefresh()) {
            DashboardService.getInstance();
            if (!DashboardService.isSignedIn()) {
                return true;
            }
        }
        return type == FeedLoadType.EMPTY_LOAD;
    }

    @Override
    public final Observable<FetchState> loadFeed(CacheKey request) {
        Observable loadObs;
        if (this.cached != null) {
            // Once AllFeedMapper has stored a result, every later load replays it without a
            // network call.
            loadObs = Observable.just(this.cached);
        } else {
            DashboardService.getInstance();
            loadObs = (DashboardService.isSignedIn() ? DashboardService.getInstance().newsBarRepo.fetchAuthorizedSources("all", null) : DashboardService.getInstance().newsBarRepo.fetchSources("all", null)).map(new AllFeedMapper(this, request));
        }
        return loadObs;
    }

    @Override
    protected final FetchState loadItems(CacheKey request) {
        return null;
    }
}
