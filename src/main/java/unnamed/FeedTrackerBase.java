/*
 * Collects news-feed interaction events into two ImpressionTracker2 feeds and uploads them
 * periodically. selectFeed routes video articles to the secondary feed; most other record methods
 * write to the primary feed, and the timed video methods write to the secondary one. onResume
 * calls scheduleSync, which may start loadFeed's per-minute upload loop (FeedSnapshotFunc, then
 * FeedUploadAction) and an hourly SyncAction session post. The loading and syncing flags keep
 * duplicate subscriptions from starting, and the upload callbacks clear them. onPause records time
 * spent in the app and saves both feeds, and postDeferred batches saves through a Handler on the
 * main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.dashboard.newsfeed.data.Event;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

abstract class FeedTrackerBase {

    /**
     * TIME_UNIT is also the unit of the intervals passed to Observable.a, so changing it changes those
     * delays too.
     */
    private static final TimeUnit TIME_UNIT = TimeUnit.MINUTES;
    /**
     * Equals 60000 ms; scheduleSync skips loadFeed unless the last successful refresh is older
     * than this.
     */
    private static final long ONE_MINUTE_MILLIS = TIME_UNIT.toMillis(1);
    /**
     * Equals 3600000 ms; this is the age the last session-info post must pass before scheduleSync
     * starts a sync.
     */
    private static final long ONE_HOUR_MILLIS = TIME_UNIT.toMillis(60);
    final ImpressionTracker2 primaryFeed;
    final ImpressionTracker2 secondaryFeed;
    private SectionTimer userActionTracker = new SectionTimer("UserActionTracker");
    private long appStayStart;
    private Runnable flushTask = new FlushStatsTask(this);
    private Handler handler;
    /**
     * True while a load loop or upload is in flight; loadFeed and FeedSnapshotFunc set it, and the
     * upload callbacks clear it.
     */
    boolean loading;
    String platform;
    /**
     * Passed to commitChanges on each snapshot; it becomes true after a successful upload and
     * false after a failed one.
     */
    boolean loaded;
    /**
     * Time of the last upload that removed events; it is persisted through NewsFeedStore.
     */
    long lastRefreshTime;
    long lastPostTime;
    /**
     * Experiment parameters sent with every EventReport; applyResponse replaces them.
     */
    Map<String, String> sessionParams;
    HomescreenUtils sink;
    private Subscription loadSubscription;
    boolean syncing;
    private Subscription syncSubscription;

    /**
     * Restores the persisted session params and timestamps before both feeds are created; the
     * Handler on the main looper runs deferred saves.
     */
    FeedTrackerBase(FeedStorage primary, FeedStorage secondary) {
        sessionParams = NewsFeedStore.getExperiments();
        lastRefreshTime = NewsFeedStore.getFbEventsLastTime();
        lastPostTime = NewsFeedStore.getFbInfoLastTime();
        handler = new Handler(Looper.getMainLooper());
        primaryFeed = new ImpressionTracker2(primary, this);
        secondaryFeed = new ImpressionTracker2(secondary, this);
    }

    private void scheduleSync(boolean forceFlush) {
        boolean syncNow = true;
        // Example: with the last refresh 30 s ago and no force, 30000 <= 60000, so no load starts;
        // a forced call always calls loadFeed, which still checks its own loading flag.
        boolean loadNow = forceFlush || System.currentTimeMillis() - lastRefreshTime > ONE_MINUTE_MILLIS;
        if (loadNow) {
            loadFeed();
        }
        // A sync runs when it is forced or when the last post is more than an hour old, and only
        // if no sync is already in flight.
        if (!forceFlush && System.currentTimeMillis() - lastPostTime <= ONE_HOUR_MILLIS) {
            syncNow = false;
        }
        if (syncNow && !syncing) {
            syncing = true;
            // Cancelling the old subscription keeps at most one sync interval running.
            if (syncSubscription != null) {
                syncSubscription.unsubscribe();
            }
            // With an initial delay of 0, session info is posted at once and then every 60
            // TIME_UNITs, with results delivered on the main thread.
            syncSubscription = Observable.interval(0L, 60L, TIME_UNIT).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SyncAction(this), new SyncErrorHandler(this));
        }
    }

    public void onResume() {
        appStayStart = System.currentTimeMillis();
        // Only one app_stay section is open at a time; a second resume leaves it running but still
        // resets appStayStart.
        if (!userActionTracker.hasSection("app_stay")) {
            userActionTracker.startSection("app_stay");
        }
        scheduleSync(false);
    }

    private void flushFeeds() {
        primaryFeed.saveState();
        secondaryFeed.saveState();
    }

    final void postDeferred() {
        // Removing the pending task first debounces saves: several calls within a second produce
        // one save, 1000 ms after the last call.
        handler.removeCallbacks(flushTask);
        handler.postDelayed(flushTask, 1000L);
    }

    public void onPause() {
        // With no open app_stay section, for example no prior onResume, nothing is recorded or
        // saved.
        if (userActionTracker.hasSection("app_stay")) {
            long appStayEnd = userActionTracker.endSection("app_stay");
            // Both times are converted to whole seconds, so 125999 ms becomes 125.
            AppStayEvent appStay = new AppStayEvent(appStayStart / 1000, appStayEnd / 1000);
            primaryFeed.addEvent(appStay);
            flushFeeds();
        }
    }

    public void forceSync() {
        scheduleSync(true);
    }

    public void applyResponse(ArticleListPage resp) {
        String reqId = resp.getRequestId();
        // Stamps the response's request id on every article and on its related articles, so keys
        // and events built later carry that id.
        for (Article a : resp.getArticles()) {
            a.setRequestId(reqId);
            if (a.getRelatedArticles() != null) {
                for (Article ar : a.getRelatedArticles()) {
                    ar.setRequestId(reqId);
                }
            }
        }
        // The experiments are persisted, so a new tracker starts with them.
        sessionParams = resp.getExperiments();
        NewsFeedStore.setExperiments(sessionParams);
    }

    private ImpressionTracker2 selectFeed(Article a) {
        return a.hasVideo() ? secondaryFeed : primaryFeed;
    }

    public void recordShown(Article a, String origin) {
        ImpressionTracker2 f = selectFeed(a);
        NewsEntryKey key = NewsEntryKey.fromArticle(a);
        // Set.add returns false for a key that was already shown, so each key gets one impression;
        // because the key includes the request id, the same entry in a new response counts again.
        if (f.visibleCards.add(key)) {
            f.addEvent(new ImpressionEvent(a, origin));
        }
    }

    public void markPending(Article a) {
        ArticleKey key = ArticleKey.fromArticle(a);
        // Articles without a key are ignored, and pending keys always go to the primary feed.
        if (key != null) {
            primaryFeed.articleKeys.add(key);
        }
    }

    public void setViewDuration(Article a, long durationMillis) {
        List<Event> events = selectFeed(a).events;
        // Only the last 100 events are searched: with 250 events, that is indices 150 to 249.
        if (events.size() > 100) {
            events = events.subList(events.size() - 100, events.size());
        }
        for (Event e : events) {
            if (e instanceof ImpressionEvent && TextUtils.equals(a.getNewsEntryId(), ((ImpressionEvent)
                    e).getNewsEntryId())) {
                ImpressionEvent ie = (ImpressionEvent) e;
                // A duration is set only once, and the first matching impression ends the search
                // even if it already has one. For example, 2500 ms is stored as 2.5 seconds.
                if (ie.getDuration() == null) {
                    ie.setDuration((double) durationMillis / TimeUnit.SECONDS.toMillis(1));
                }
                break;
            }
        }
    }

    public Set<NewsEntryKey> getPrimaryKeys() {
        // Returns the feed's own set, not a copy.
        return primaryFeed.visibleCards;
    }

    public Set<NewsEntryKey> getSecondaryKeys() {
        return secondaryFeed.visibleCards;
    }

    public Set<ArticleKey> getPendingTopics() {
        return primaryFeed.articleKeys;
    }

    static boolean hasQuota() {
        // The quota holds while fewer than 15 article clicks are stored.
        return NewsFeedStore.getArticleClickedCount() < 15;
    }

    public void recordEngagement(Article a, long duration, long timestamp, double score) {
        primaryFeed.addEvent(new StayEvent(a, Long.valueOf(duration), Long.valueOf(timestamp),Double.valueOf(score)));
    }

    public void recordExposure(Article a, TabOpenSource source, int position, boolean loaded, boolean justLoaded) {
        primaryFeed.addEvent(new ArticleClickEvent(a, source, position, loaded, justLoaded));
    }

    public void trackFavorite(Article a) {
        primaryFeed.addEvent(new FavoriteEvent(a));
    }

    public void recordAction(Article a) {
        primaryFeed.addEvent(new ShareEvent(a));
    }

    public void recordQueuedExposure(Article a, TabOpenSource source, int position) {
        secondaryFeed.addEvent(new ArticleClickEvent(a, source, position));
    }

    public void recordTimedEvent(Article article, int playTime, int pauseTime, TimeUnit unit, boolean finished, TabOpenSource openSource, String position) {
        ImpressionTracker2 f = secondaryFeed;
        // This position is treated as no position, so the play can merge into an earlier event.
        if (position != null && position.equals("UNAUTHORIZED_OVERLAY")) {
            position = null;
        }
        boolean joined = false;
        // Without a position, the first PlayEvent that matches the article and open source absorbs
        // the new play and pause time; with a position, a new event is always added.
        if (position == null) {
            for (Event e : f.events) {
                if (e instanceof PlayEvent) {
                    PlayEvent pe = (PlayEvent) e;
                    if (pe.matches(article, openSource)) {
                        pe.extendPlayTime(playTime, unit);
                        pe.addDuration(pauseTime, unit);
                        joined = true;
                        break;
                    }
                }
            }
        }
        if (!joined) {
            f.addEvent(new PlayEvent(article, playTime, pauseTime, unit, finished, openSource, position));
        }
    }

    public void recordTimed(Article a, int time, TimeUnit unit) {
        secondaryFeed.addEvent(new PauseEvent(a, time, unit));
    }

    public void recordTimedAction(Article a, int time, TimeUnit unit) {
        secondaryFeed.addEvent(new ShareEvent(a, time, unit));
    }

    public void recordTimedSkip(Article a, int time, TimeUnit unit) {
        secondaryFeed.addEvent(new DragEvent(a, time, unit));
    }

    public void recordTimedView(Article a, int time, TimeUnit unit) {
        secondaryFeed.addEvent(new FullScreenEvent(a, time, unit));
    }

    public void recordFeedBatch(FeedLoadType fromType, List<Article> articles) {
        Event event = null;
        // An empty batch records nothing; the request id comes from the first article.
        if (!articles.isEmpty()) {
            String reqId = articles.get(0).getRequestId();
            if (fromType.isRefresh()) {
                event = new RefreshEvent(reqId);
            } else {
                event = new LoadMoreEvent(reqId);
            }
        }
        if (event != null) {
            primaryFeed.addEvent(event);
        }
    }

    final void loadFeed() {
        // Starts only when no load is in progress and at least one feed holds events.
        if (!loading && (!primaryFeed.hasNoEvents() || !secondaryFeed.hasNoEvents())) {
            loading = true;
            if (loadSubscription != null) {
                loadSubscription.unsubscribe();
            }
            // Ticks at once and then every TIME_UNIT on the main thread; FeedUploadAction uploads
            // each tick's snapshot.
            loadSubscription = Observable.interval(0L, 1L, TIME_UNIT, AndroidSchedulers.mainThread()).flatMap(new
                    FeedSnapshotFunc(this)).subscribe(new FeedUploadAction(this), new
                    LoadErrorHandler(this));
        }
    }
}
