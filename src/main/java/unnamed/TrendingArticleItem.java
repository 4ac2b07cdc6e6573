/*
 * Article item for trending entries, opened as TrendingArticle and tracked as "trending". Two such
 * items match only when the base check passes and both articles share a more id, with nulls
 * counting as equal.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.data.Article;

public final class TrendingArticleItem extends ArticleItemBase {
  public TrendingArticleItem(BaseFeedProvider section, Article article) {
    super(section, article);
  }

  @Override
  public final boolean isSameItem(FeedItemBase other) {
    return super.isSameItem(other)
        && TextUtils.equals(article.getMoreId(), ((TrendingArticleItem) other).article.getMoreId());
  }

  @Override
  public final TabOpenSource getArticleType() {
    return TabOpenSource.TrendingArticle;
  }

  @Override
  public final String getTrackingName() {
    return "trending";
  }
}
