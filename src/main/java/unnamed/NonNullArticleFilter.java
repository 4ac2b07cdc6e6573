/*
 * Rx filter that passes every value except the shared Article.EMPTY_ARTICLE marker, compared by
 * reference, not by equals.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;
import rx.functions.Func1;

final class NonNullArticleFilter implements Func1 {
    final ArticleRepository repository;

    NonNullArticleFilter(ArticleRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object obj) {
        return obj != Article.EMPTY_ARTICLE;
    }
}
