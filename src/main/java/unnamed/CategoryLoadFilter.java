/*
 * Handles a non-empty loaded batch for one category. While under the request limit and not viewed,
 * it calls access$3400 with the category and the first sort key minus one, drops the batch, clears
 * hasMore and counts the request. Otherwise, if more is pending, it passes the state and list to
 * access$3700.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.List;
import rx.functions.Func1;

final class CategoryLoadFilter implements Func1 {
    final ArticleRepository repository;
    final PagingState state;
    final String internalCategory;
    final boolean viewed;

    CategoryLoadFilter(ArticleRepository repository, PagingState state, String internalCategory, boolean viewed) {
        this.repository = repository;
        this.state = state;
        this.internalCategory = internalCategory;
        this.viewed = viewed;
    }

    @Override
    public final Object call(Object obj) {
        List<Article> articles = (List<Article>) obj;
        if (!articles.isEmpty()) {
            if (state.requestCount < state.maxRequests && !viewed) {
                // Example: a first sort key of 120 passes 119.
                ArticleRepository.access$3400(repository, internalCategory, articles.get(0).getSortKey() - 1);
                articles.clear();
                state.hasMore = false;
                state.requestCount = state.requestCount + 1;
            } else if (state.hasMore) {
                ArticleRepository.access$3700(state, articles);
            }
        }
        return articles;
    }
}
