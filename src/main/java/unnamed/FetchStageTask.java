/*
 * Runs the fetch stage of an ArticleReadTracker session. It posts an ArticleOpenEvent for the
 * session's articles, source and source id, then sets fetchDone so onProgress stops triggering
 * this stage.
 */
package unnamed;

final class FetchStageTask implements Runnable {
    final ArticleReadTracker tracker;

    FetchStageTask(ArticleReadTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        EventBus.post(
                new ArticleOpenEvent(tracker.session.article, tracker.session.relatedArticle,
                        tracker.session.source, tracker.session.sourceId));
        tracker.session.fetchDone = true;
    }
}
