/*
 * Abstract item section holding articles, whose subclasses each name a tab-open source and a
 * tracking name for their kind.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.List;

public abstract class ArticleSection extends ItemSection<Article> {

	public ArticleSection(BaseFeedProvider section, String title, List<Article> items) {
		super(section, title, items);
	}

	public abstract TabOpenSource getArticleType();

	public abstract String getTrackingName();
}
