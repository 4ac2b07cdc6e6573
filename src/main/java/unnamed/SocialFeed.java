/*
 * Paged provider for the social timelines, backed by the article store and a cursor for loading
 * more. loadFeed first tries pages already in the store. If none are left, it picks a remote call
 * by section kind, merges the response into the store through SocialRefreshMapper, and builds
 * cards through SocialLoadMapper, which also records the next cursor. The cursor is reset on
 * active changes.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public final class SocialFeed extends PagedFeedSource {
    String nextCursor;

    SocialFeed(FeedKey feedKey, ArticleRepository repository, int pageSize, ItemFactory itemFactory) {
        this(feedKey, repository, pageSize, itemFactory, Collections.emptyMap());
    }

    private SocialFeed(FeedKey feedKey, ArticleRepository repository, int pageSize, ItemFactory itemFactory, Map<FeedLoadType, ArticleMerger> map) {
        super(feedKey, repository, pageSize, itemFactory, false, map);
    }

    @Override
    protected final ArticleMerger getLoadPolicy(FeedLoadType type) {
        ArticleMerger merger = this.policies.get(type);
        // Load types without an entry in policies use replaceMerger.
        return merger == null ? ArticleStore.replaceMerger : merger;
    }

    @Override
    public final boolean accepts(FeedLoadType loadType) {
        DashboardService.getInstance();
        // Circle sections need a signed-in user. Other sections only need the load type to be
        // refresh, reload or loading more.
        if ((DashboardService.isSignedIn() || this.section.type != FeedKind.CIRCLE) && (loadType == FeedLoadType.REFRESH || loadType == FeedLoadType.RELOAD || loadType == FeedLoadType.LOADING_MORE)) {
            return true;
        }
        return false;
    }

    @Override
    public final Observable<FetchState> loadFeed(CacheKey request) {
        int resultCount;
        Observable map;
        Observable actionOn;
        if (isCacheable(request.key)) {
            // Cacheable loads read up to 20 stored articles, restarting from the first one when
            // the load type is refreshable. A non-empty page skips the network entirely.
            List<Article> cached = this.cache.nextPage(isRefreshable(request.key), 20);
            if (!cached.isEmpty()) {
                // The zero delay still routes the cached page through the main-thread scheduler,
                // so it is emitted there rather than synchronously during subscribe.
                actionOn = Observable.just(new ArticlePage(cached, null)).delay(0, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
                return actionOn.observeOn(AndroidSchedulers.mainThread()).map(new SocialLoadMapper(this, request));
            }
        }
        // The section kind picks the source type passed in the request params; kinds without a
        // case map to 0.
        switch (this.section.type) {
            case CIRCLE:
                resultCount = SocialSourceType.CIRCLE;
                break;
            case RECOMMEND:
                resultCount = SocialSourceType.RECOMMEND;
                break;
            case SOCIAL_LATEST:
                resultCount = SocialSourceType.SOCIAL_LATEST;
                break;
            case SOCIAL_TOP:
                resultCount = SocialSourceType.SOCIAL_TOP;
                break;
            default:
                resultCount = 0;
                break;
        }
        // A cursor is sent only for loading-more requests, so every other load starts from the
        // first page.
        ApiRequestParams params = new ApiRequestParams(request.key, resultCount, request.extras.get("social_source"), request.key == FeedLoadType.LOADING_MORE ? this.nextCursor : null, request.extras.get("circle_filter"));
        ArticleRepository repository = this.store;
        // Cases 1 and 2 call the social API directly with the common params and auth headers.
        // Cases 3 and 4 fetch activity sorted as top or latest.
        switch (params.count) {
            case 1: {
                SocialRepository newsBarRepo = repository.dashboardService.newsBarRepo;
                map = newsBarRepo.api.getTimeline(newsBarRepo.getCommonParams(), newsBarRepo.getAuthHeaders(), NewsFeedStore.getNfaId(), params.path, params.pageSize, true, params.locale).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                break;
            }
            case 2: {
                SocialRepository newsBarRepo = repository.dashboardService.newsBarRepo;
                map = newsBarRepo.api.getRecommendedPosts(newsBarRepo.getCommonParams(), newsBarRepo.getAuthHeaders(), params.baseUrl, params.path, params.pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                break;
            }
            case 3:
                map = repository.dashboardService.newsBarRepo.fetchActivity(params.baseUrl, params.path, params.pageSize, "top");
                break;
            case 4:
                map = repository.dashboardService.newsBarRepo.fetchActivity(params.baseUrl, params.path, params.pageSize, "latest");
                break;
            default:
                map = null;
                break;
        }
        // Responses become an ArticlePage, are merged into the store, and are re-read as a store
        // page before SocialLoadMapper builds the cards.
        actionOn = map.observeOn(AndroidSchedulers.mainThread()).map(new ArticleFeedMapper(repository)).map(new SocialRefreshMapper(this, request));
        return actionOn.observeOn(AndroidSchedulers.mainThread()).map(new SocialLoadMapper(this, request));
    }

    @Override
    protected final int getPageSize(FeedLoadType type) {
        // Every load type uses pages of 20, the same size used for the store reads in loadFeed.
        return 20;
    }

    @Override
    public final void onActiveChanged(boolean active) {
        super.onActiveChanged(active);
        // After an active change, the next loading-more request is sent without a cursor.
        this.nextCursor = null;
    }
}
