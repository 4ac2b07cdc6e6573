package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.Iterator;
import java.util.List;
import rx.functions.Action1;

/**
 * Applies markSeen and then markStatus to each article in the emitted list. This is the same
 * per-article pair ArticleLoadMapper applies.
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
            ArticleRepository.markSeen(article);
            ArticleRepository.markStatus(article);
        }
    }
}
