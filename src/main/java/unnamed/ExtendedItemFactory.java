/*
 * Variant factory that gives normal, multi-image, gallery, gif/mp4 and video articles their own
 * view type numbers, which the adapter builds mostly without a text binder, under the same
 * acceptance checks as the parent.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

public final class ExtendedItemFactory
  extends DefaultItemFactory
{
  @Override
  public final ViewSpec createItem(BaseFeedProvider provider, Article article)
  {
    ViewSpec spec = null;
    switch (article.getType())
    {
    case "multi_image":
      spec = new ViewSpec();
      spec.type = 16;
      spec.layout = ItemType.ARTICLE;
      spec.presenter = new ArticleWrapper(provider, article);
      break;
    case "normal":
      spec = new ViewSpec();
      spec.type = 9;
      spec.layout = ItemType.ARTICLE;
      spec.presenter = new ArticleWrapper(provider, article);
      break;
    case "image_gallery":
      // This is the same media rule as the parent, so a failing gallery still returns null instead
      // of reaching the parent.
      if (hasValidMedia(article))
      {
        spec = new ViewSpec();
        spec.type = 20;
        spec.layout = ItemType.ARTICLE;
        spec.presenter = new ArticleWrapper(provider, article);
      }
      break;
    case "gif":
    case "mp4":
      if (hasValidMedia(article))
      {
        spec = new ViewSpec();
        spec.type = 21;
        spec.layout = ItemType.ARTICLE;
        spec.presenter = new ArticleWrapper(provider, article);
      }
      break;
    case "video":
      if ((article.hasVideo()) && (article.isVideoPlayable()))
      {
        spec = new ViewSpec();
        spec.type = 29;
        spec.layout = ItemType.ARTICLE;
        spec.presenter = new ArticleWrapper(provider, article);
      }
      break;
    // Every other type, such as hot_topic, headline or top_news, gets exactly the parent's result,
    // including null.
    default:
      spec = super.createItem(provider, article);
      break;
    }
    return spec;
  }
}
