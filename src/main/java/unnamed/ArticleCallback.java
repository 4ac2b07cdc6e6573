package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import rx.functions.Action1;

/**
 * Reports a fetched article as shown while it is still unread; the shared-article row marks it
 * read right after.
 */
final class ArticleCallback implements Action1<Article> {
    final ArticleRepository repository;

    ArticleCallback(ArticleRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void call(Article article) {
        repository.markArticle(article, false);
    }
}
