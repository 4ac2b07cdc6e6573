/*
 * Chooses how an article is shown in the feed from its type string. Each supported type yields a
 * ViewSpec holding a view type number, a layout and a presenter built from the provider and,
 * mostly, the article. Media and video types are accepted only when their content checks pass.
 * Unsupported types and failed checks return null. Subclasses reuse hasValidMedia and can fall
 * back to createItem.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.List;

/**
 * The type numbers set here are the view types FeedCardAdapter builds holders for. A number with no
 * holder case there gets no holder.
 */
public class DefaultItemFactory
  implements ItemFactory
{
  @Override
  public ViewSpec createItem(BaseFeedProvider provider, Article article)
  {
    ViewSpec spec = null;
    // getType must be non-null, since a switch on a null String throws a NullPointerException.
    switch (article.getType())
    {
    case "hot_topic":
      spec = new ViewSpec();
      spec.type = 2;
      spec.layout = ItemType.ARTICLE;
      spec.presenter = new HotTopicArticleItem(provider, article);
      break;
    case "multi_image":
      spec = new ViewSpec();
      spec.type = 8;
      spec.layout = ItemType.ARTICLE;
      spec.presenter = new ArticleWrapper(provider, article);
      break;
    case "normal":
      spec = new ViewSpec();
      spec.type = 1;
      spec.layout = ItemType.ARTICLE;
      spec.presenter = new ArticleWrapper(provider, article);
      break;
    case "trending":
      spec = new ViewSpec();
      spec.type = 12;
      spec.layout = ItemType.HEADLINE;
      spec.presenter = new TrendingArticleItem(provider, article);
      break;
    case "headline":
      spec = new ViewSpec();
      spec.type = 13;
      spec.layout = ItemType.HEADLINE;
      spec.presenter = new HeadlineArticleItem(provider, article);
      break;
    case "category_articles":
      spec = new ViewSpec();
      spec.type = 15;
      spec.layout = ItemType.CATEGORY;
      spec.presenter = new CategoryArticleItem(provider, article);
      break;
    case "image_gallery":
      // A gallery that fails the media check gets no spec at all.
      if (hasValidMedia(article))
      {
        spec = new ViewSpec();
        spec.type = 18;
        spec.layout = ItemType.ARTICLE;
        spec.presenter = new ArticleWrapper(provider, article);
      }
      break;
    case "gif":
    case "mp4":
      if (hasValidMedia(article))
      {
        spec = new ViewSpec();
        spec.type = 19;
        spec.layout = ItemType.ARTICLE;
        spec.presenter = new ArticleWrapper(provider, article);
      }
      break;
    case "top_news":
      spec = new ViewSpec();
      spec.type = 23;
      spec.layout = ItemType.ARTICLE;
      spec.presenter = new ArticleWrapper(provider, article);
      break;
    case "article_folding_set":
      spec = new ViewSpec();
      spec.type = 22;
      spec.layout = ItemType.FOLDING_SET;
      // The folding-set presenter takes only the provider, not the article.
      spec.presenter = new FooterTitleSection(provider);
      break;
    case "video":
      // A video article needs both a video and a playable one; if either is missing the result is
      // null.
      if ((article.hasVideo()) && (article.isVideoPlayable()))
      {
        spec = new ViewSpec();
        spec.type = 28;
        spec.layout = ItemType.ARTICLE;
        spec.presenter = new ArticleWrapper(provider, article);
      }
      break;
    // top_news_list is listed, but like unknown types it returns null.
    case "top_news_list":
    default:
      break;
    }
    return spec;
  }
  
  /**
   * True when the article has media and every entry is usable: for gif/mp4
   * articles every entry must be animated, and animated entries need a video
   * url and a positive size.
   */
  protected static boolean hasValidMedia(Article article)
  {
    List<MediaInfo> mediaList = article.getImageList();
    if ((mediaList == null) || (mediaList.isEmpty())) {
      return false;
    }
    // This is decided once from the article type; for any other type, entries that are not
    // animated pass without checks.
    boolean animatedType = (TextUtils.equals("mp4", article.getType())) || (TextUtils.equals("gif", article.getType()));
    for (MediaInfo media : mediaList)
    {
      if ((animatedType) && (!media.isAnimated())) {
        return false;
      }
      // For example, an animated entry 640 wide and 0 high fails, while a static entry of any size
      // passes; the first failing entry ends the scan.
      if ((media.isAnimated()) && ((TextUtils.isEmpty(media.getMp4Url())) || (media.getWidth() <= 0) || (media.getHeight() <= 0))) {
        return false;
      }
    }
    return true;
  }
}
