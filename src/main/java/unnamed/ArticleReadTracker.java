/*
 * Tracks how an article is read. onArticleChanged starts a new session and schedules the delayed
 * stage tasks. onProgress runs a stage early once the scroll progress passes its threshold. onHide
 * drops the pending stages and reports read time and progress once. The session object is shared
 * with the stage tasks, which set its done flags when they run. onArticleChanged must come first,
 * because every other callback reads the session it creates.
 */
package unnamed;

import android.app.Activity;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.concurrent.TimeUnit;

public class ArticleReadTracker extends ArticleObserver {
    private static final long CONSUME_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);
    protected final DelayedTaskScheduler scheduler = new DelayedTaskScheduler();
    protected final Activity activity;
    protected TrackingSession session;

    public ArticleReadTracker(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onArticleChanged(Article article, Article relatedArticle,
                                 TabOpenSource pageType, int sourceId) {
        session = new TrackingSession(article, relatedArticle, pageType, sourceId);
        final ViewTiming timing = session.timing;
        timing.startMillis = System.currentTimeMillis();
        timing.startNanos = System.nanoTime();

        // A negative duration from the store turns the fetch stage off; zero or more schedules it
        // after that many milliseconds.
        final int delay = NewsFeedStore.getRelatedArticlesDuration();
        if (delay >= 0) {
            scheduler.schedule(TrackingStage.FETCH, new FetchStageTask(this), delay);
        }
        // The consume stage fires after 15 seconds unless progress reaches 50% first, which runs
        // it at once.
        scheduler.schedule(TrackingStage.CONSUME, new ConsumeStageTask(this), CONSUME_DELAY_MILLIS);
    }

    @Override
    public final void onStateChanged(boolean visible, boolean focus) {
        // Passes the visibility and focus flags to the repository together with the session's
        // articles, source and source id.
        ArticleRepository.getInstance()
                .loadPairAndReport(session.article, session.relatedArticle, session.source,
                        session.sourceId, focus, visible);
    }

    @Override
    public final void onHide() {
        final DelayedTaskScheduler scheduler = this.scheduler;
        // Drops every pending stage without running it, unlike cancel. Removing entries while
        // iterating the key set is allowed because the map is a ConcurrentHashMap.
        for (Object stage : scheduler.pending.keySet()) {
            if (scheduler.pending.containsKey(stage)) {
                scheduler.handler.removeCallbacks(scheduler.pending.remove(stage));
            }
        }
        // The reported flag keeps a second hide from reporting the same session twice.
        if (!session.reported) {
            // Elapsed time comes from the monotonic nano clock and is truncated at each
            // conversion, e.g. 15.9 s of reading reports as 15.
            final long readSeconds = TimeUnit.MILLISECONDS.toSeconds(
                    TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - session.timing.startNanos));
            final long readTimestampSeconds =
                    TimeUnit.MILLISECONDS.toSeconds(session.timing.startMillis);
            // Progress is kept as a percentage from 0 to 100 and sent as a fraction, so 75 becomes
            // 0.75.
            final double progress = session.progress / 100.0f;

            final ArticleRepository repository = ArticleRepository.getInstance();
            final Article article = session.article;
            final Article relatedArticle = session.relatedArticle;
            final boolean hasRelated = relatedArticle != null;

            repository.findRecentPair(article, relatedArticle)
                    .subscribe(
                            new ArticleReportAction(repository, article, readTimestampSeconds,
                                    readSeconds, progress, hasRelated),
                            new NoopResultAction(repository));
            session.reported = true;
        }
    }

    @Override
    public final void onProgress(int percentage) {
        session.progress = percentage;

        // The threshold is the store's fraction scaled to a percent and truncated, e.g. 0.3 gives
        // 30. Reaching it runs the fetch stage now through cancel.
        if (!session.fetchDone
                && percentage >= (int) (NewsFeedStore.getRelatedArticlesPercent() * 100.0f)) {
            scheduler.cancel(TrackingStage.FETCH);
        }
        // Each check is skipped once its stage has run, using the done flag that the stage's task
        // sets.
        if (!session.consumeDone && percentage >= 50) {
            scheduler.cancel(TrackingStage.CONSUME);
        }
        // The guide stage applies only to External sessions and triggers at 70%. cancel acts only
        // if a GUIDE task is pending.
        if (!session.guideDone && session.source == TabOpenSource.External && percentage >= 70) {
            scheduler.cancel(TrackingStage.GUIDE);
        }
    }
}
