/*
 * Rebuilds an order-keeping map from a fresh article list, keyed by display id, and marks as
 * exposed each article whose id the existing map already held; replacesExisting reports true.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ArticleDeduplicator
  implements ArticleMerger
{
  private ArticleDeduplicator() {}
  
  ArticleDeduplicator(byte unused)
  {
    this();
  }
  
  @Override
  public final boolean replacesExisting()
  {
    return true;
  }
  
  @Override
  public final LinkedHashMap<String, Article> mergeInto(List<Article> articles, Map<String, Article> existing)
  {
    LinkedHashMap<String, Article> merged = new LinkedHashMap<>();
    for (Article article : articles)
    {
      String id = article.getDisplayId();
      if (existing.containsKey(id)) {
        article.setExposed(true);
      }
      // A repeated id keeps its first slot in the order but holds the last article.
      merged.put(id, article);
    }
    return merged;
  }
}
