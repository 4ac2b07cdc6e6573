/*
 * Article item built with no provider and no article, typed TopNews, with a null tracking name.
 */
package unnamed;

public final class TopNewsItem extends ArticleItemBase {
  @Override
  public final TabOpenSource getArticleType() {
    return TabOpenSource.TopNews;
  }

  @Override
  public final String getTrackingName() {
    return null;
  }

  protected TopNewsItem() {
    super(null, null);
  }
}
