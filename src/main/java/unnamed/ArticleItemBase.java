/*
 * Feed item built from one article: the article's title and related articles fill the section, and
 * the article's own timestamp is reported.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

public abstract class ArticleItemBase extends ArticleSection {
	public Article article;

	public ArticleItemBase(BaseFeedProvider section, Article article) {
		super(section, article.getTitle(), article.getRelatedArticles());
		this.article = article;
	}

	@Override
	public final long getTimestamp() {
		return this.article.getTimestamp();
	}
}
