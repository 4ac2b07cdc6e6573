/*
 * Keeps the arguments of an article load (refresh flag, article, tab open source, position and two
 * flags) and hands them, with each emitted Pair, to ArticleRepository.access$3600.
 */
package unnamed;

import android.util.Pair;

import com.opera.android.dashboard.newsfeed.data.Article;
import rx.functions.Action1;

final class ArticleLoadAction implements Action1 {
    final ArticleRepository repository;
    final boolean isRefresh;
    final Article article;
    final TabOpenSource source;
    final int position;
    final boolean flagA;
    final boolean flagB;

    ArticleLoadAction(ArticleRepository repository, boolean isRefresh, Article article,
                      TabOpenSource source, int position, boolean flagA, boolean flagB) {
        this.repository = repository;
        this.isRefresh = isRefresh;
        this.article = article;
        this.source = source;
        this.position = position;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override
    public final void call(Object obj) {
        // The emitted value must be a Pair, or the cast throws ClassCastException.
        ArticleRepository.access$3600(repository, isRefresh, (Pair) obj, article, source, position, flagA, flagB);
    }
}
