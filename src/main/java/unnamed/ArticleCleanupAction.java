package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

/**
 * Single-article counterpart that applies only markSeen, not markStatus.
 */
public final class ArticleCleanupAction implements iwo {
    final ArticleRepository repository;

    public ArticleCleanupAction(ArticleRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void call_2(Object obj) {
        ArticleRepository.markSeen((Article) obj);
    }
}
