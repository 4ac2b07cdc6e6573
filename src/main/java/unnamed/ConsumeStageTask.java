/*
 * Runs the consume stage of an ArticleReadTracker session. It posts the article pair on the event
 * bus, increments the consumed count and looks up the recent pair to mark it viewed. Finally it
 * sets consumeDone, so onProgress stops triggering this stage.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

final class ConsumeStageTask implements Runnable {
    final ArticleReadTracker tracker;

    ConsumeStageTask(ArticleReadTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        EventBus.post(
                new ArticlePair(tracker.session.article, tracker.session.relatedArticle,
                        tracker.session.source));

        final ArticleRepository repository = ArticleRepository.getInstance();
        final Article article = tracker.session.article;
        final Article relatedArticle = tracker.session.relatedArticle;
        NewsFeedStore.incrementArticleConsumedCount();
        final boolean hasRelated = relatedArticle != null;

        repository.findRecentPair(article, relatedArticle)
                .subscribe(new ViewedAction(repository, hasRelated),
                        new NoopResultAction(repository));
        tracker.session.consumeDone = true;
    }
}
