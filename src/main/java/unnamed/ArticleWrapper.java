/*
 * Wraps one article as a feed item, matched to other wrappers by news entry id.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.data.Article;

public final class ArticleWrapper extends FeedItemBase {
	public final Article article;

	public ArticleWrapper(BaseFeedProvider section, Article article) {
		super(section);
		this.article = article;
	}

	@Override
	public final boolean isSameItem(FeedItemBase other) {
		// The cast holds because super already requires the same class, and TextUtils.equals
		// treats two null ids as equal.
		return super.isSameItem(other) && TextUtils.equals(article.getNewsEntryId(), ((ArticleWrapper) other).article.getNewsEntryId());
	}
}
