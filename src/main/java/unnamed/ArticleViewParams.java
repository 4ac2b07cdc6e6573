/*
 * Fixed description of one article view: the selected article, an optional related article, the
 * page type and the source id.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

public class ArticleViewParams {
    public final Article relatedArticle;
    public final TabOpenSource pageType;
    public final Article article;
    public final int sourceId;

    /**
     * Sets the source id to DEFAULT_SOURCE, which for External pages gives the "news_bar" page
     * name.
     */
    public ArticleViewParams(Article selectedArticle, Article relatedArticle,
                             TabOpenSource pageType) {
        this(selectedArticle, relatedArticle, pageType, ArticleSourceIds.DEFAULT_SOURCE);
    }

    public ArticleViewParams(Article selectedArticle, Article relatedArticle, TabOpenSource pageType,
                             int sourceId) {
        this.relatedArticle = relatedArticle;
        this.pageType = pageType;
        this.article = selectedArticle;
        this.sourceId = sourceId;
    }
}
