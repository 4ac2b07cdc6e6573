/*
 * Wraps an article in a Pair holding it twice, the Pair<Article, Article> shape that
 * ArticleFavoriteAction and ArticleReportAction read.
 */
package unnamed;

import android.util.Pair;

import com.opera.android.dashboard.newsfeed.data.Article;
import rx.functions.Func1;

final class ArticlePairMapper implements Func1 {
    final ArticleRepository repository;

    ArticlePairMapper(ArticleRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object obj) {
        Article article = (Article) obj;
        return new Pair(article, article);
    }
}
