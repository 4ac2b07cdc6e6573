/*
 * Assigns sort positions to a freshly loaded article list and updates the shared PagingState by
 * load type. Loading more continues after the last known position, and a refresh places the batch
 * just before lastTimestamp and resets paging. Each article then gets its sort key, the category
 * as subtitle and the repository's two per-article fix-ups. Any other load type, or a position
 * that lands on the unset marker, empties the list in place.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.List;
import rx.functions.Func1;

final class ArticleLoadMapper implements Func1 {
    final ArticleRepository repository;
    final FeedLoadType loadType;
    final PagingState state;
    final String internalCategory;

    ArticleLoadMapper(ArticleRepository repository, FeedLoadType loadType, PagingState state,
                      String internalCategory) {
        this.repository = repository;
        this.loadType = loadType;
        this.state = state;
        this.internalCategory = internalCategory;
    }

    @Override
    public final Object call(Object obj) {
        long position;
        List<Article> articles = (List<Article>) obj;
        if (!articles.isEmpty()) {
            switch (loadType) {
                case LOADING_MORE:
                    // Integer.MAX_VALUE marks maxPosition as unset. Only then, with
                    // more pending, is the stored last position looked up.
                    if (!state.hasMore || state.maxPosition != Integer.MAX_VALUE) {
                        position = state.lastPosition + 1;
                        break;
                    } else {
                        // A lookup result equal to the unset marker is not stored as a limit; the
                        // list is emptied and returned instead.
                        position = repository.getLastPosition(internalCategory) + 1;
                        if (position != Integer.MAX_VALUE) {
                            state.maxPosition = position;
                            break;
                        } else {
                            articles.clear();
                            return articles;
                        }
                    }
                case REFRESH:
                    // Example: lastTimestamp 1000 with 3 articles gives keys 997, 998 and 999, so
                    // the batch ends just below lastTimestamp, which becomes minPosition.
                    position = state.lastTimestamp - ((long) articles.size());
                    state.minPosition = state.lastTimestamp;
                    state.maxPosition = Integer.MAX_VALUE;
                    state.requestCount = 0;
                    state.hasMore = false;
                    NewsFeedStore.recordNewsRefreshTime(internalCategory, System.currentTimeMillis());
                    state.maxRequests = ArticleRepository.getAgeBucket(internalCategory);
                    break;
                default:
                    articles.clear();
                    return articles;
            }
            for (int i = 0; i < articles.size(); i++) {
                Article article = articles.get(i);
                article.setSortKey(position + ((long) i));
                article.setSubtitle(internalCategory);
                ArticleRepository.access$3900(article);
                ArticleRepository.access$4000(article);
            }
        }
        // The list is still non-empty only if the block above ran without clearing it: loading
        // more counts emptyCount up, and a refresh sets it to zero.
        if (!articles.isEmpty()) {
            switch (loadType) {
                case LOADING_MORE:
                    state.emptyCount++;
                    break;
                case REFRESH:
                    state.emptyCount = 0;
                    break;
            }
        }
        return articles;
    }
}
