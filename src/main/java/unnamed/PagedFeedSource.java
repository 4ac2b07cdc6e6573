/*
 * Pages one feed section's articles, serving them from its ArticleStore when possible and
 * otherwise requesting the next page from DashboardService. Network results pass through
 * FeedResultTransform, which merges them into the store. Both paths then go through FeedMapper on
 * the main thread. toFetchState turns a page into feed items and, when trackLatest is set, keeps
 * the latest and previous-latest article ids in NewsFeedStore. Page size, cacheability and merge
 * policy all depend on the FeedLoadType.
 */
package unnamed;

import android.util.Pair;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

class PagedFeedSource extends ArticleItemActions {
  final ArticleRepository store;
  private final int channelId;
  protected final ItemFactory itemFactory;
  final ArticleStore cache;
  /**
   * When set, a refresh records the newest article id, and other loads insert a divider before the
   * article that was previously newest.
   */
  final boolean trackLatest;
  /**
   * Merge policy per load type; types missing from the map use ArticleStore.dedupMerger.
   */
  protected final Map<FeedLoadType, ArticleMerger> policies;

  // Builds the feed items for a loaded page: history header, last-read marker, articles and footer.
  static FetchState toFetchState(PagedFeedSource feed, List list, FeedLoadType requestType) {
    List<ImpressionTracker> items = new ArrayList<>();
    // A history page starts with a header whose params are parented to this source's impression
    // tracker, as each history item's params are.
    if (requestType == FeedLoadType.LOAD_MORE_HISTORY) {
      ViewSpec header = new ViewSpec();
      header.type = 22;
      header.layout = ItemType.HEADER;
      header.presenter = new FooterTitleSection(feed);
      header.params = FetchParams.fromParent(ImpressionTracker.forSource(feed));
      items.add(header.build());
    }
    int freshCount = 0;
    for (Article article : (List<Article>) list) {
      feed.tagArticle(article);
      ViewSpec spec = feed.itemFactory.createItem(feed, article);
      // A null spec from the item factory drops the article, although it has already been tagged.
      if (spec != null) {
        if (requestType == FeedLoadType.LOAD_MORE_HISTORY) {
          spec.params = FetchParams.fromParent(ImpressionTracker.forSource(feed));
        }
        ImpressionTracker item = spec.build();
        if (feed.trackLatest) {
          if (requestType == FeedLoadType.REFRESH) {
            // Only the first item built on a refresh is checked. If its id differs from the stored
            // latest, the old latest becomes previous and this id becomes latest. Other load types
            // insert the marker just before the article matching the previous latest.
            if (items.isEmpty()
                && !article.getDisplayId().equals(NewsFeedStore.getLatestArticleId(feed.section.key))) {
              NewsFeedStore.setPreviousLatestArticleId(feed.section.key,
                  NewsFeedStore.getLatestArticleId(feed.section.key));
              NewsFeedStore.setLatestArticleId(feed.section.key, article.getDisplayId());
            }
          } else if (article.getDisplayId().equals(
              NewsFeedStore.getPreviousLatestArticleId(feed.section.key))) {
            ViewSpec marker = new ViewSpec();
            marker.type = 5;
            marker.layout = ItemType.DIVIDER;
            marker.presenter = new HeaderTitleSection(feed);
            items.add(marker.build());
          }
        }
        // Top-news lists are left out of load-more and history pages; the marker check above has
        // already run for them.
        boolean skipTopNews = (requestType == FeedLoadType.LOADING_MORE
            || requestType == FeedLoadType.LOAD_MORE_HISTORY)
            && "top_news_list".equals(article.getType());
        if (!skipTopNews) {
          // Counts included articles that are fresh within getLoadMoreFreshness() hours and not
          // yet viewed.
          if (article.isFresh(NewsFeedStore.getLoadMoreFreshness(), TimeUnit.HOURS) && !article.isViewed()) {
            freshCount++;
          }
          items.add(item);
        }
      }
    }
    // The footer is added only when items exist, so an empty history page still becomes [header,
    // footer]. Example: a refresh of 3 fresh, unviewed articles gives 4 items and a count of 3.
    if (!items.isEmpty()) {
      items.add(feed.buildFooter());
    }
    Pair<Integer, List<ImpressionTracker>> pair = Pair.create(freshCount, items);
    return new FetchState(requestType, pair.second, pair.first.intValue());
  }

  /**
   * Uses an empty policy map, so every load type falls back to the dedup merger.
   */
  PagedFeedSource(FeedKey section,
                  ArticleRepository store,
                  int channelId,
                  ItemFactory itemFactory,
                  boolean trackLatest) {
    this(section, store, channelId, itemFactory, trackLatest, Collections.<FeedLoadType,
            ArticleMerger>emptyMap());
  }

  PagedFeedSource(FeedKey section,
                  ArticleRepository store,
                  int channelId,
                  ItemFactory itemFactory,
                  boolean trackLatest,
                  Map<FeedLoadType, ArticleMerger> policies) {
    super(section);
    this.store = store;
    this.channelId = channelId;
    this.itemFactory = itemFactory;
    this.cache = new ArticleStore(section);
    this.trackLatest = trackLatest;
    this.policies = policies;
  }

  @Override
  public boolean accepts(FeedLoadType requestType) {
    return requestType == FeedLoadType.REFRESH
        || requestType == FeedLoadType.RELOAD
        || requestType == FeedLoadType.LOADING_MORE
        || requestType == FeedLoadType.PRELOAD
        || requestType == FeedLoadType.LOAD_MORE_HISTORY;
  }

  /**
   * REFRESH and LOAD_MORE_HISTORY always go to the network; the other types try the store first.
   */
  protected static boolean isCacheable(FeedLoadType requestType) {
    return requestType != FeedLoadType.REFRESH
        && requestType != FeedLoadType.LOAD_MORE_HISTORY;
  }

  /**
   * The same flag is passed to ArticleStore.nextPage here and in FeedResultTransform.
   */
  protected static boolean isRefreshable(FeedLoadType requestType) {
    return requestType == FeedLoadType.RELOAD
        || requestType == FeedLoadType.PRELOAD
        || requestType == FeedLoadType.REFRESH;
  }

  /**
   * A preload page holds 7 articles; any other load type uses 15.
   */
  protected int getPageSize(FeedLoadType requestType) {
    return requestType == FeedLoadType.PRELOAD ? 7 : 15;
  }

  protected ArticleMerger getLoadPolicy(FeedLoadType requestType) {
    ArticleMerger policy =
        policies.get(requestType);
    return policy == null ? ArticleStore.dedupMerger : policy;
  }

  /**
   * A non-empty page from the store is emitted with a 0 ms delay on the main thread, so delivery
   * stays asynchronous. Otherwise a network request is built according to its kind.
   */
  @Override
  public Observable<FetchState> loadFeed(CacheKey cacheKey) {
    FeedLoadType requestType = cacheKey.key;
    List<Article> articles;
    Observable source;

    if (isCacheable(requestType)
        && !(articles = this.cache.nextPage(isRefreshable(requestType), getPageSize(requestType))).isEmpty()) {
      source = Observable.just(articles).delay(0, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
    } else {
      // The replace flag comes from the REFRESH policy, whatever the request type is.
      FeedRequest request =
          new FeedRequest(requestType, channelId, section.key, section.type,
                          getLoadPolicy(FeedLoadType.REFRESH).replacesExisting());
      ArticleRepository store = this.store;
      Observable<List<Article>> response;
      // Each kind names its request in loadFeed: "__buzzword_" plus the keyword, "__main__", the
      // topic id, or "__fof__". getLoadingCount gets the same key and supplies the page index,
      // except for topic-like kinds, which pass null.
      switch (request.kind) {
        case BUZZWORD: {
          FeedLoadType loadType = request.loadType;
          String keyword = request.feedId;
          String key = "__buzzword_" + keyword;
          int pageIndex = store.getLoadingCount(request, key);
          DashboardService service = store.dashboardService;
          String action = ArticleRepository.toRequestName(loadType);
          response = store.loadFeed(key, request, service.dashboardApi.postHotTopic(keyword,
              service.buildRequestParams(action, pageIndex), DashboardService.createRequestInfo()));
          break;
        }
        case MAIN_FEED: {
          FeedLoadType loadType = request.loadType;
          int pageIndex = store.getLoadingCount(request, "__main__");
          DashboardService service = store.dashboardService;
          String action = ArticleRepository.toRequestName(loadType);
          response = store.loadFeed("__main__", request, service.dashboardApi.postMainNews(
              service.buildRequestParams(action, pageIndex), DashboardService.createRequestInfo()));
          break;
        }
        case TRENDING: // a trending card's list, asked for as a topic by its more id (its events report it as one)
        case VIDEO: // the video category's list, asked for as a category
        case TOPIC: {
          FeedLoadType loadType = request.loadType;
          String topic = request.feedId;
          int pageIndex = store.getLoadingCount(request, null);
          DashboardService service = store.dashboardService;
          String action = ArticleRepository.toRequestName(loadType);
          response = store.loadFeed(topic, request, service.dashboardApi.postCategoryNews(topic,
              service.buildRequestParams(action, pageIndex), DashboardService.createRequestInfo()));
          break;
        }
        // Unlike the other branches, this one takes DashboardService.getInstance() instead of the
        // store's dashboardService.
        case FRIENDS_OF_FRIENDS: {
          FeedLoadType loadType = request.loadType;
          int pageIndex = store.getLoadingCount(request, "__fof__");
          DashboardService service = DashboardService.getInstance();
          String action = ArticleRepository.toRequestName(loadType);
          response = store.loadFeed("__fof__", request, service.dashboardApi.postFofNews(
              service.buildRequestParams(action, pageIndex), DashboardService.createRequestInfo()));
          break;
        }
        default:
          response = null;
          break;
      }
      source = response.map(new FeedResultTransform(this, requestType));
    }
    // Both paths move to the main thread before FeedMapper builds the result for this cacheKey.
    return source.observeOn(AndroidSchedulers.mainThread()).map(new FeedMapper(this, cacheKey));
  }

  /**
   * This source produces its items through loadFeed; the synchronous hook returns null.
   */
  @Override
  protected final FetchState loadItems(CacheKey cacheKey) {
    return null;
  }

  /**
   * Spacer divider of view type 6, added after every non-empty page.
   */
  protected final ImpressionTracker buildFooter() {
    ViewSpec spec = new ViewSpec();
    spec.type = 6;
    spec.layout = ItemType.DIVIDER;
    spec.params = FetchParams.byCount(1073741823);
    spec.presenter = new SpacerItem(this);

    return spec.build();
  }

  @Override
  public void onActivated() {
    cache.replaceAll(null);
  }
}
