package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.Iterator;
import java.util.List;
import rx.functions.Action1;

/**
 * Gives each article in the emitted list a generated entry id (aggregates that lack one) and a
 * timestamp when missing. This is the same per-article pair ArticleLoadMapper applies.
 */
public final class ArticleListCleanupAction implements Action1 {
    final ArticleRepository repository;

    public ArticleListCleanupAction(ArticleRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void call(Object obj) {
        Iterator<Article> it = ((List) obj).iterator();
        while (it.hasNext()) {
            Article article = it.next();
            ArticleRepository.access$3900(article);
            ArticleRepository.access$4000(article);
        }
    }
}
