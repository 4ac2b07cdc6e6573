/*
 * Trims an emitted article list to the leading run whose sort keys stay below the paging state's
 * maxPosition, and clears hasMore when a cut happens.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.List;
import rx.functions.Func1;

final class ArticleCutoffFilter implements Func1 {
    final ArticleRepository repository;
    final PagingState state;

    ArticleCutoffFilter(ArticleRepository repository, PagingState state) {
        this.repository = repository;
        this.state = state;
    }

    @Override
    public final Object call(Object obj) {
        List<Article> articles = (List<Article>) obj;
        int i = 0;
        while (true) {
            if (i >= articles.size()) {
                break;
            } else if (articles.get(i).getSortKey() >= state.maxPosition) {
                state.hasMore = false;
                break;
            } else {
                i++;
            }
        }
        // Example: keys 3, 4, 9 with maxPosition 9 stop at index 2, so two articles are kept and
        // hasMore becomes false; an empty list comes back empty.
        return articles.subList(0, i);
    }
}
