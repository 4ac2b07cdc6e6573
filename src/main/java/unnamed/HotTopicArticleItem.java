/*
 * Hot topic article item, opened with the HotTopicArticle source and tracked as hot_topic.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.data.Article;

public final class HotTopicArticleItem extends ArticleItemBase {
	public HotTopicArticleItem(BaseFeedProvider section, Article article) {
		super(section, article);
	}

	@Override
	public final boolean isSameItem(FeedItemBase item) {
		// Two items match when their hot topic ids are equal under TextUtils.equals, which also
		// pairs two null ids.
		return super.isSameItem(item)
				&& TextUtils.equals(article.getHotTopicId(), ((HotTopicArticleItem) item).article.getHotTopicId());
	}

	@Override
	public final TabOpenSource getArticleType() {
		return TabOpenSource.HotTopicArticle;
	}

	@Override
	public final String getTrackingName() {
		return "hot_topic";
	}
}
