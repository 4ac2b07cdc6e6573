package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

/**
 * Copies both ids at construction, so later edits to the article do not reach it.
 */
class ArticleReference {
    @cld(a = "news_id")
    private String newsId;

    @cld(a = "entry_id")
    private String entryId;

    public ArticleReference(Article article) {
        newsId = article.getNewsId();
        entryId = article.getNewsEntryId();
    }
}
