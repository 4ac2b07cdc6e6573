/*
 * Central store for news-feed articles: a SQLite table wrapped by SqlBrite, per-category paging
 * state, and a short in-memory list of recently opened article pairs. Feed loads query stored rows
 * by position, call the dashboard API, or concatenate both. Helper Func1 and Action1 objects
 * update paging state and filter rows along each Rx chain. Reads run on IO schedulers and results
 * are observed on the Android main thread. Inserts, updates and position shifts are each scheduled
 * on a fresh IO worker, while exposure, click and share reports go to FeedTracker and the loggers
 * alongside these writes.
 */
package unnamed;

import android.content.Context;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Pair;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import com.google.gson.Gson;
import rx.Observable;
import rx.functions.Func1;
import rx.Scheduler;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

public final class ArticleRepository {
    /**
     * Queries made with createQuery re-emit whenever the articles table changes, so the loads here
     * take only the first emission.
     */
    public final BriteDatabase database;
    public final DashboardService dashboardService;
    public final FeedTracker tracker;
    private final NewsEventLogger feedHelper;
    /**
     * One PagingState per internal category, created lazily by getCategoryState and kept for the
     * life of the singleton.
     */
    private Map<String, PagingState> categoryStates;
    /**
     * Most recently pushed pair first; capped at 30 by pushRecentPair and searched front to back
     * by findRecentPair.
     */
    private Deque<Pair<Article, Article>> recentPairs;
    public final Func1<ArticleListPage, List<Article>> responseMapper = new ResponseMapper(this);
    /**
     * Built eagerly when the class is initialised, reading AppServices.getContext() and the three
     * service singletons at that moment.
     */
    private static ArticleRepository instance = new ArticleRepository(DashboardService.getInstance(), FeedTracker.getInstance(), NewsEventLogger.getInstance());
    private final Random random = new Random();

    private ArticleRepository(DashboardService dashboardService, FeedTracker tracker, NewsEventLogger newsFeedEventLogger) {
        SqlBrite cursorFactory = SqlBrite.create();
        ArticlesDbHelper articlesDbHelper = new ArticlesDbHelper(AppServices.getContext());
        Scheduler scheduler = Schedulers.io();
        // SqlBrite runs its query notifications on the IO scheduler given here.
        this.database = cursorFactory.wrapDatabaseHelper(articlesDbHelper, scheduler);
        this.categoryStates = new HashMap();
        this.recentPairs = new LinkedList();
        this.dashboardService = dashboardService;
        this.tracker = tracker;
        this.feedHelper = newsFeedEventLogger;
    }

    public static ArticleRepository getInstance() {
        return instance;
    }

    static List access$3300(ArticleRepository repository, List articles, String category) {
        return repository.mergeStoredArticles(articles, category);
    }

    static void access$3400(ArticleRepository repository, String category, long position) {
        Scheduler.Worker worker = Schedulers.io().createWorker();
        // Each shift gets its own IO worker, which is handed to the action together with the
        // position and category.
        worker.schedule(new ArticlePositionShiftAction(repository, position, category, worker));
    }

    static void access$3600(ArticleRepository repository, boolean hasRelated, Pair pair, Article article, TabOpenSource tabOpenSource, int openType, boolean enableReport, boolean fullPair) {
        // Only the first load of a stored article is reported
        boolean firstLoad = false;
        if (pair.first != null) {
            Article first = (Article) pair.first;
            if (first.getLoadedState() == 0) {
                first.setLoadedState(1);
                firstLoad = true;
            }
        }
        // With no stored first article every call reports; with one, only the call that moves
        // loadedState from 0 to 1 reports.
        if (pair.first == null || firstLoad) {
            repository.tracker.recordExposure(article, tabOpenSource, openType, enableReport, fullPair);
            ArticleLogger.logLoadingState("impression_infra", article, tabOpenSource, openType, fullPair, !enableReport, null, false);
        }
        // Example: findRecentPair can return a pair whose two sides are the same stored object;
        // loadedState 0 becomes 1, the exposure is recorded, and loaded_state 1 is written for
        // that entry id.
        if (firstLoad) {
            ContentValues cv = new ContentValues();
            // hasRelated persists the second article's related-articles JSON instead of its loaded
            // state; both go under pair.second's entry id.
            if (hasRelated) {
                cv.put("articles", new Gson().toJson(((Article) pair.second).getRelatedArticles()));
            } else {
                cv.put("loaded_state", Integer.valueOf(((Article) pair.second).getLoadedState()));
            }
            repository.updateArticle(((Article) pair.second).getNewsEntryId(), cv);
        }
    }

    static void access$3700(PagingState state, List articles) {
        // Replace the last article by a "more" item and remember where to continue
        state.minPosition = ((Article) articles.remove(articles.size() - 1)).getPosition();
        articles.add(Article.createFoldingSet());
        state.hasMore = true;
    }

    static void access$3900(Article article) {
        // Aggregate items that come without an entry id get a generated one
        if (TextUtils.isEmpty(article.getNewsEntryId()) && (TextUtils.equals(article.getType(), "hot_topic")
                || TextUtils.equals(article.getType(), "trending") || TextUtils.equals(article.getType(), "headline")
                || TextUtils.equals(article.getType(), "top_news_list") || TextUtils.equals(article.getType(), "category_articles"))) {
            // The UUID is random on each call, so the same aggregate item processed twice without
            // an id gets two different ids.
            article.setNewsEntryId(UUID.randomUUID().toString());
        }
    }

    static void access$4000(Article article) {
        if (article.getTimestamp() == 0L) {
            // Zero counts as unset and becomes the current time in epoch seconds, not
            // milliseconds.
            article.setTimestamp(System.currentTimeMillis() / 1000L);
        }
    }

    private PagingState getCategoryState(String category) {
        PagingState state = this.categoryStates.get(category);
        if (state == null) {
            state = new PagingState((byte) 0);
            // maxRequests is computed only when the state is created; later changes to the refresh
            // interval or load-more configs don't touch an existing state.
            state.maxRequests = getAgeBucket(category);
            this.categoryStates.put(category, state);
        }
        return state;
    }

    private Observable<List<Article>> loadCategory(String category, FeedLoadType loadType, Observable<List<Article>> apiPromise) {
        PagingState state = getCategoryState(category);
        // The start defaults to lastPosition; cases 1 to 4 of the switch override it.
        long position = state.lastPosition;
        switch (FeedSwitchMaps.$SwitchMap$unnamed$FeedLoadType[loadType.ordinal()]) {
            case 1:
            case 2:
                // Integer.MIN_VALUE reads the category from its lowest stored position.
                position = Integer.MIN_VALUE;
                break;
            case 3:
                // This is the case toRequestName calls "load_more": while hasMore is set the lower
                // bound jumps to Integer.MAX_VALUE, otherwise reading resumes after lastPosition.
                position = state.hasMore ? Integer.MAX_VALUE : state.lastPosition;
                break;
            case 4:
                // Subtracting one makes the strict greater-than in the query include minPosition
                // itself.
                position = state.minPosition - 1;
                break;
        }
        boolean history = loadType == FeedLoadType.LOAD_MORE_HISTORY;
        boolean addMoreButton = history || loadType == FeedLoadType.LOADING_MORE;
        // Example: a load-more count of 10 gives a batch of 11, history loads take 11, and every
        // other type 50; UpdateHasMoreAction compares the returned size with this value.
        int batchSize = 50;
        if (loadType == FeedLoadType.LOADING_MORE) {
            batchSize = NewsFeedStore.getLoadMoreCount() + 1;
        } else if (loadType == FeedLoadType.LOAD_MORE_HISTORY) {
            batchSize = 11;
        }
        // The position is concatenated into the SQL while the category is bound. first() ends the
        // live query after one result. hasMore is computed from the list before EMPTY_ARTICLE rows
        // are removed.
        Observable articleDbPromise = this.database.createQuery("articles", "SELECT * FROM articles WHERE internal_category=? AND position > " + position + " ORDER BY position LIMIT " + batchSize, new String[]{category}).mapToList(ArticleColumns.ARTICLE_MAPPER).observeOn(AndroidSchedulers.mainThread()).first().doOnNext(new UpdateHasMoreAction(this, addMoreButton, state, history, batchSize)).doOnNext(new RemoveEmptyArticles(this));
        if (addMoreButton) {
            state = getCategoryState(category);
            // Only the two load-more types pass through the cutoff and category filters, which
            // share this category's state.
            articleDbPromise = articleDbPromise.map(new ArticleCutoffFilter(this, state)).map(new CategoryLoadFilter(this, state, category, history));
        }
        // With a network promise, a non-empty stored result comes first, then apiPromise's result.
        return apiPromise != null ? articleDbPromise.filter(new NotEmptyMapper(this)).concatWith(apiPromise) : articleDbPromise;
    }

    /**
     * Returns the highest stored position in the category; an empty category or an SQLiteException
     * gives 2147483646.
     */
    final long getLastPosition(String category) {
        Cursor cursor = null;
        try {
            cursor = this.database.query("SELECT position FROM articles WHERE internal_category=? ORDER BY position DESC  LIMIT 1", new String[]{category});
            if (!cursor.moveToFirst()) {
                return 2147483646L;
            }
            return cursor.getLong(0);
        } catch (SQLiteException e) {
            return 2147483646L;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private Observable<List<Article>> loadFromSource(Observable<ArticleListPage> apiPromise, String category, FeedLoadType loadType, boolean logExposure) {
        // The API call and ArticleEnrichAction run on IO; responseMapper and ArticleLoadMapper run
        // on the main thread.
        return apiPromise.subscribeOn(Schedulers.io()).doOnNext(new ArticleEnrichAction(this, logExposure, category)).observeOn(AndroidSchedulers.mainThread()).map(this.responseMapper).map(new ArticleLoadMapper(this, loadType, getCategoryState(category), category));
    }

    public final Observable<List<Article>> loadFeed(final String category, FeedRequest feedRequest, Observable<ArticleListPage> apiPromise) {
        FeedLoadType loadType = feedRequest.loadType;
        // Cases 1, 2 and 4 and any unlisted type read only storage. Case 3 ("load_more") uses the
        // network, preceded by stored rows when preferCache is set. Case 5 ("refresh") uses the
        // network and is the only case that passes logExposure through.
        switch (FeedSwitchMaps.$SwitchMap$unnamed$FeedLoadType[loadType.ordinal()]) {
            case 1:
            case 2:
            case 4:
                return loadCategory(category, loadType, null);
            case 3:
                return feedRequest.preferCache ? loadCategory(category, loadType, loadFromSource(apiPromise, category, loadType, false)) : loadFromSource(apiPromise, category, loadType, false);
            case 5:
                return loadFromSource(apiPromise, category, loadType, feedRequest.logExposure);
            default:
                return loadCategory(category, loadType, null);
        }
    }

    /**
     * Maps a load type to the name used in requests; only cases 3 and 5 have one, and every other
     * type gives null.
     */
    public static String toRequestName(FeedLoadType feedLoadType) {
        switch (FeedSwitchMaps.$SwitchMap$unnamed$FeedLoadType[feedLoadType.ordinal()]) {
            case 3:
                return "load_more";
            case 5:
                return "refresh";
            default:
                return null;
        }
    }

    public final int getLoadingCount(FeedRequest feedRequest, String category) {
        if (feedRequest.loadType == FeedLoadType.LOADING_MORE) {
            // Only LOADING_MORE has a count; other types get -1. A null category falls back to the
            // request's own category.
            return getCategoryState(category != null ? category : feedRequest.category).emptyCount;
        }
        return -1;
    }

    public final Observable<ArticleListPage> requestArticles(String category, String feedLoadType, String appVersion) {
        DashboardService service = this.dashboardService;
        // The response reaches ResultSubscriberAction on the main thread before any subscriber
        // sees it.
        return service.dashboardApi.postRelatedNews(category, feedLoadType, appVersion, service.buildRequestParams(null, -1), DashboardService.createRequestInfo()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new ResultSubscriberAction(this));
    }

    /**
     * Blocking, with one query per article on the calling thread. Example: for entries A (stored)
     * and B (not stored), the result is [stored A, network B] in input order; a SQLException keeps
     * the network version.
     */
    List<Article> mergeStoredArticles(List<Article> articles, String category) {
        List<Article> mappedArticles = new ArrayList(articles.size());
        Cursor c = null;
        for (Article unmerged : articles) {
            try {
                c = this.database.query("SELECT * FROM articles WHERE news_entry_id = ? AND internal_category = ?", new String[]{unmerged.getNewsEntryId(), category});
                if (c.getCount() == 0) {
                    mappedArticles.add(unmerged);
                } else {
                    c.moveToFirst();
                    mappedArticles.add(ArticleColumns.ARTICLE_MAPPER.call(c));
                }
            } catch (SQLException e) {
                mappedArticles.add(unmerged);
            } finally {
                // The cursor is closed after every article, including when the query failed.
                AppInfo.closeQuietly(c);
            }
        }
        return mappedArticles;
    }

    public final void markArticle(Article article, boolean shown) {
        // Reporting happens only for unread articles; when shown is false the article stays
        // unread, so a later call reports it again.
        if (!article.isRead()) {
            this.tracker.recordShown(article, article.getType());
            NewsEventLogger.logSeen(article);
        }
        if (shown) {
            markSeen(article);
        }
    }

    public final void markSeen(Article article) {
        PagingState categoryState = getCategoryState(article.getInternalCategory());
        // Example: lastTimestamp 100 and lastPosition 120; an article at 90 sets both to 90, while
        // one at 130 only raises lastPosition to 130.
        if (categoryState.lastTimestamp > article.getPosition()) {
            categoryState.lastTimestamp = article.getPosition();
            categoryState.lastPosition = article.getPosition();
        } else {
            categoryState.lastPosition = Math.max(categoryState.lastPosition, article.getPosition());
        }
        if (!article.isRead()) {
            // Read is set before the insert is scheduled, so repeated calls with the same article
            // object insert it at most once.
            article.setRead(true);
            Scheduler.Worker worker = Schedulers.io().createWorker();
            worker.schedule(new ArticleInsertAction(this, article, categoryState, worker));
        }
    }

    public final void updateArticle(String newsId, ContentValues cv) {
        Scheduler.Worker worker = Schedulers.io().createWorker();
        // Each update runs 200 ms later on its own IO worker; several updates for one article are
        // scheduled separately, not merged.
        worker.schedule(new ArticleUpdateAction(this, cv, newsId, worker), 200L, TimeUnit.MILLISECONDS);
    }

    public final void pushRecentPair(Pair<Article, Article> pair) {
        if (this.recentPairs.size() >= 30) {
            // The oldest entry is evicted first, so the deque never holds more than 30 pairs.
            this.recentPairs.pollLast();
        }
        this.recentPairs.offerFirst(pair);
    }

    private static boolean sameArticle(Article articleA, Article articleB) {
        // Null articles never match, but two articles whose entry ids are both null do, since
        // TextUtils.equals treats two nulls as equal.
        return (articleA == null || articleB == null || !TextUtils.equals(articleA.getNewsEntryId(), articleB.getNewsEntryId())) ? false : true;
    }

    public final boolean addReportFlag(Article article, int flag) {
        int previousMeta = article.getVideoReportMeta();
        // Fails if any bit of flag is already set. Example: meta 1 and flag 2 give meta 3,
        // schedule an update and return true; meta 3 and flag 1 return false and write nothing.
        if ((previousMeta & flag) != 0) {
            return false;
        }
        int newMeta = previousMeta | flag;
        article.setVideoReportMeta(newMeta);
        ContentValues cv = new ContentValues();
        cv.put("video_report_meta", Integer.valueOf(newMeta));
        updateArticle(article.getNewsEntryId(), cv);
        return true;
    }

    public static void scheduleReport(Article article, int initialDelay, int period, TimeUnit timeUnit, boolean isCumulative, TabOpenSource tabOpenSource, String mimeType) {
        FeedTracker.getInstance().recordTimedEvent(article, initialDelay, period, timeUnit, isCumulative, tabOpenSource, mimeType);
    }

    public final void openArticle(Article article, TabOpenSource tabOpenSource, int openType, boolean fullPair) {
        if (!article.isPinned()) {
            // Pinned articles are neither marked clicked nor counted.
            article.setClicked(true);
            NewsFeedStore.incrementArticleClickedCount();
            // The clicked column is written only for full pairs; otherwise the flag lives only in
            // memory.
            if (fullPair) {
                ContentValues cv = new ContentValues();
                cv.put("clicked", Integer.valueOf(1));
                updateArticle(article.getNewsEntryId(), cv);
            }
        }
        if (!article.hasVideo()) {
            // Only non-video articles enter the recent pairs, with no related article.
            pushRecentPair(new Pair<Article, Article>(article, null));
        }
        // Image galleries are checked before video, and anything else opens as a plain article
        // view.
        if ("image_gallery".equals(article.getType())) {
            EventBus.post(FragmentNavigation.forFragment(ImageGalleryFragment.newInstance(article, tabOpenSource, ArticleSourceIds.DEFAULT_SOURCE)));
        } else if (article.hasVideo()) {
            EventBus.post(FragmentNavigation.withBackStack(CardPresenter.newInstance(article)));
            FeedTracker.getInstance().recordQueuedExposure(article, tabOpenSource, ArticleSourceIds.DEFAULT_SOURCE);
        } else {
            EventBus.post(new ArticleViewParams(null, article, tabOpenSource, openType));
        }
    }

    /**
     * With relatedArticle given, both sides of a cached pair must match; without it, only the
     * first side. Otherwise storage is queried by relatedArticle's
     * entry id when given, or by article's entry id.
     */
    public final Observable<Pair<Article, Article>> findRecentPair(Article article, Article relatedArticle) {
        boolean dbPairValid = relatedArticle != null;
        Pair<Article, Article> foundPair = null;
        for (Pair<Article, Article> pair : this.recentPairs) {
            // Newest pairs are checked first, so the most recent match wins.
            if (sameArticle(pair.first, article) && (!dbPairValid || sameArticle(pair.second, relatedArticle))) {
                foundPair = pair;
                break;
            }
        }
        if (foundPair != null) {
            // Without relatedArticle, the found pair's first article is returned on both sides.
            return dbPairValid ? Observable.just((Pair) foundPair) : Observable.just(new Pair(foundPair.first, foundPair.first));
        } else {
            // A missing row maps to null and goes to NonNullArticleFilter before
            // ArticlePairMapper; first() stops the live query after one result.
            return this.database.createQuery("articles", "SELECT * FROM articles WHERE news_entry_id = ?", new String[]{dbPairValid ? relatedArticle.getNewsEntryId() : article.getNewsEntryId()}).mapToOneOrDefault(ArticleColumns.ARTICLE_MAPPER, null).first().filter(new NonNullArticleFilter(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ArticlePairMapper(this));
        }
    }

    public final void loadPairAndReport(Article article, Article relatedArticle, TabOpenSource tabOpenSource, int openType, boolean enableReport, boolean fullPair) {
        boolean dbPairValid = relatedArticle != null;
        // Errors from the lookup go to NoopResultAction and are dropped.
        findRecentPair(article, relatedArticle).subscribe(new ArticleLoadAction(this, dbPairValid, article, tabOpenSource, openType, enableReport, fullPair), new NoopResultAction(this));
    }

    public final void markStatus(Article article) {
        // The lookup ignores related articles, and errors are dropped by NoopResultAction.
        findRecentPair(article, null).subscribe(new ShareStateAction(this, article), new NoopResultAction(this));
    }

    static int getAgeBucket(String category) {
        // Example: rules with hours 0, 6 and 24 in list order and a 10-hour interval; scanning
        // from the end, 24 fails and 6 matches, so that rule's count is returned. No match gives
        // 0.
        long lastCutoffTime = TimeUnit.MILLISECONDS.toHours(NewsFeedStore.getNewsRefreshInterval(category));
        List<FreshnessRule> buckets = NewsFeedStore.getLoadMoreConfigs();
        for (int i = buckets.size() - 1; i >= 0; i--) {
            if (lastCutoffTime >= buckets.get(i).hour) {
                return buckets.get(i).count;
            }
        }
        return 0;
    }

    public final Observable<Integer> getRandomBatchSize(String category) {
        if (FeedConfig.EXCLUDED_CHANNEL.key.equals(category)) {
            return Observable.just(Integer.valueOf(0));
        }
        try {
            NetworkInfo info = ((ConnectivityManager) AppServices.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                // nextInt(10) + 5 yields a batch size from 5 to 14 inclusive.
                return Observable.just(Integer.valueOf(this.random.nextInt(10) + 5));
            }
        } catch (Throwable th) {
        }
        // No active network, a disconnected one, or any Throwable while reading connectivity all
        // give 0.
        return Observable.just(Integer.valueOf(0));
    }
}
