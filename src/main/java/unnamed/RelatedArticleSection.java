/*
 * Article section for related articles, reported as RelatedArticle and tracked as "related". Empty
 * values get defaults at construction: the title from a resource string, the fallback title from
 * related_word, and the subtitle from the resolved title.
 */
package unnamed;

import com.opera.android.R;
import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.List;

public final class RelatedArticleSection extends ArticleSection {
  /**
   * A null or empty title becomes the fallback_related_article_label string.
   */
  private static String titleOrDefault(String title) {
    if (TextUtils.isEmpty(title)) {
      title = AppServices.getContext().getString(R.string.fallback_related_article_label);
    }
    return title;
  }

  private final String sourceId;
  private final TabOpenSource source;
  public final int index;
  public final String sourceName;
  public final boolean hasSourceName;
  public final String fallbackTitle;
  public final String subtitle;

  public RelatedArticleSection(
      BaseFeedProvider section,
      String sourceId,
      TabOpenSource source,
      int index,
      List<Article> children,
      String title,
      String sourceName,
      String fallbackTitle,
      String subtitle) {
    super(section, titleOrDefault(title), children);
    this.sourceId = sourceId;
    this.source = source;
    this.index = index;
    this.sourceName = sourceName;
    this.hasSourceName = !TextUtils.isEmpty(sourceName);
    this.fallbackTitle = TextUtils.isEmpty(fallbackTitle)
        ? AppServices.getContext().getString(R.string.related_word)
        : fallbackTitle;
    this.subtitle = TextUtils.isEmpty(subtitle) ? titleOrDefault(title) : subtitle;
  }

  @Override
  public final TabOpenSource getArticleType() {
    return TabOpenSource.RelatedArticle;
  }

  /**
   * Two sections match only when the base check passes and their sourceIds are equal, with two
   * nulls counting as equal. The cast runs only after the base check succeeds.
   */
  @Override
  public final boolean isSameItem(FeedItemBase other) {
    return super.isSameItem(other)
        && TextUtils.equals(sourceId, ((RelatedArticleSection) other).sourceId);
  }

  @Override
  public final String getTrackingName() {
    return "related";
  }
}
