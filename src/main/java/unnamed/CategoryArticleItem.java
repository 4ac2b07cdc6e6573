/*
 * Article item for a category, keyed by the article's more id, or as a buzzword feed keyed by hot
 * topic id when no more id exists.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.data.Article;

public final class CategoryArticleItem extends ArticleItemBase {
	public final boolean highlighted;
	public final FeedKey feedKey;

	public CategoryArticleItem(BaseFeedProvider section, Article article) {
		super(section, article);
		String moreId = article.getMoreId();
		// The more-button flag alone decides highlighting.
		highlighted = article.isEnableMoreButton();
		// TextUtils.isEmpty treats null and an empty id alike, so either falls back to the hot
		// topic key.
		if (TextUtils.isEmpty(moreId)) {
			feedKey = new FeedKey(FeedKind.BUZZWORD, article.getHotTopicId());
		} else {
			feedKey = new FeedKey(moreId);
		}
	}

	@Override
	public final boolean isSameItem(FeedItemBase item) {
		// Same class is not enough; both feed keys must also be equal.
		return super.isSameItem(item) && feedKey.equals(((CategoryArticleItem) item).feedKey);
	}

	@Override
	public final TabOpenSource getArticleType() {
		return TabOpenSource.CategoryArticles;
	}

	@Override
	public final String getTrackingName() {
		return "category_articles";
	}
}
