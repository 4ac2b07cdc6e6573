/*
 * Marks each emitted Article as seen through the shared ArticleRepository, as an Rx side-effect
 * callback.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;
import rx.functions.Action1;

public final class ArticleCleanupAction implements Action1 {
    final ArticleRepository repository;

    public ArticleCleanupAction(ArticleRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void call(Object obj) {
        repository.markSeen((Article) obj);
    }
}
