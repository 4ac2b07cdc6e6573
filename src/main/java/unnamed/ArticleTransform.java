package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.List;

import rx.functions.Func1;

/**
 * Takes the one article of an entry response; an empty response fails the request.
 */
final class ArticleTransform implements Func1<List<Article>, Article> {
    final ArticleRepository repository;

    ArticleTransform(ArticleRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Article call(List<Article> articles) {
        if (articles == null || articles.isEmpty()) {
            throw new IllegalStateException("No article in the entry response");
        }
        return articles.get(0);
    }
}
