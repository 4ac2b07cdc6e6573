/*
 * Headline article item, opened with the HeadlineArticle source and tracked as headline.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.data.Article;

public final class HeadlineArticleItem extends ArticleItemBase {
	public HeadlineArticleItem(BaseFeedProvider section, Article article) {
		super(section, article);
	}

	@Override
	public final boolean isSameItem(FeedItemBase item) {
		// Two headlines are the same item when their more ids match; two null ids also count as a
		// match.
		return super.isSameItem(item) && TextUtils.equals(article.getMoreId(), ((HeadlineArticleItem) item).article.getMoreId());
	}

	@Override
	public final TabOpenSource getArticleType() {
		return TabOpenSource.HeadlineArticle;
	}

	@Override
	public final String getTrackingName() {
		return "headline";
	}
}
