package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

/**
 * Posted when the reading of an opened article reaches the related-articles fetch stage; the feed
 * the article came from then requests its related articles.
 */
public final class ArticleOpenEvent {
    public final Article article;
    public final Article alternate;
    public final TabOpenSource source;
    public final int position;

    public ArticleOpenEvent(Article article, Article alternate, TabOpenSource source, int position) {
        this.article = article;
        this.alternate = alternate;
        this.source = source;
        this.position = position;
    }
}
