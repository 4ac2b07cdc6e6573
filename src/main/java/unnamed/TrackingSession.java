package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

/**
 * State of one article view in ArticleReadTracker: the article pair and where it was opened from,
 * its timing, reading progress in percent and which tracking stages have run.
 */
final class TrackingSession {
    final Article article;
    final Article relatedArticle;
    final TabOpenSource source;
    final int sourceId;
    final ViewTiming timing = new ViewTiming();
    int progress;
    boolean reported;
    boolean fetchDone;
    boolean consumeDone;
    boolean guideDone;

    TrackingSession(Article article, Article relatedArticle, TabOpenSource source, int sourceId) {
        this.article = article;
        this.relatedArticle = relatedArticle;
        this.source = source;
        this.sourceId = sourceId;
    }
}
