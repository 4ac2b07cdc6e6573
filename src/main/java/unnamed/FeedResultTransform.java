/*
 * Rx mapping step that folds a page of loaded articles into the PagedFeedSource's ArticleStore and
 * returns the articles to show. History loads are spliced into the store, and the loaded list is
 * returned unchanged. Every other load is merged using the source's policy for its type. When that
 * merge yields anything, the batch is recorded and the next page is read back from the store.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import rx.functions.Func1;

final class FeedResultTransform implements Func1 {
  final PagedFeedSource feed;
  final FeedLoadType requestType;

  FeedResultTransform(PagedFeedSource feed, FeedLoadType requestType) {
    this.feed = feed;
    this.requestType = requestType;
  }

  @Override
  public final Object call(Object arg) {
    List<Article> articles = (List<Article>) arg;
    if (requestType == FeedLoadType.LOAD_MORE_HISTORY) {
      // Put the loaded history articles where the first folding placeholder was.
      ArticleStore cache = feed.cache;
      // Rebuilding the ordered map keeps the placeholder's position: keys [a,
      // article_folding_set_id, b] plus loaded [x, y] give [a, x, y, b]. If there is no
      // placeholder, nothing is inserted.
      LinkedHashMap<String, Article> finalBuffer = new LinkedHashMap<>();
      boolean pushed = false;
      for (Map.Entry<String, Article> pair : cache.articles.entrySet()) {
        if (!pushed && "article_folding_set_id".equals(pair.getKey())) {
          for (Article article : articles) {
            finalBuffer.put(article.getDisplayId(), article);
          }
          pushed = true;
        } else {
          finalBuffer.put(pair.getKey(), pair.getValue());
        }
      }
      cache.articles.clear();
      cache.articles.putAll(finalBuffer);
    } else {
      ArticleMerger merger = feed.getLoadPolicy(requestType);
      // An empty merge result skips batch tracking and yields an empty list.
      if (!feed.cache.merge(articles, requestType == FeedLoadType.REFRESH, merger).isEmpty()) {
        FeedTracker tracker =
            FeedTracker.getInstance();
        tracker.recordFeedBatch(requestType, articles);
        FeedLoadType requestType = this.requestType;
        articles = feed.cache.nextPage(
                PagedFeedSource.isRefreshable(requestType),
                feed.getPageSize(requestType));
      } else {
        articles = Collections.emptyList();
      }
    }
    return articles;
  }
}
