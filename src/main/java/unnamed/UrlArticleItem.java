/*
 * Article item with no tab source or tracking name that matches any article item by news entry id.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.data.Article;

public final class UrlArticleItem extends ArticleItemBase {
	public UrlArticleItem(BaseFeedProvider section, Article article) {
		super(section, article);
	}

	@Override
	public final boolean isSameItem(FeedItemBase item) {
		boolean result;
		// Unlike the other items, any ArticleItemBase subclass can match, not only the same class;
		// null fails the check.
		if (item != null && item instanceof ArticleItemBase) {
			result = TextUtils.equals(this.article.getNewsEntryId(), ((ArticleItemBase) item).article.getNewsEntryId());
		} else {
			result = false;
		}

		return result;
	}

	@Override
	public final TabOpenSource getArticleType() {
		return null;
	}

	@Override
	public final String getTrackingName() {
		return null;
	}
}
