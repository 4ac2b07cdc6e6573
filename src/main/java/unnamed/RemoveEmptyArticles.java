/*
 * Strips the Article.EMPTY_ARTICLE sentinel out of a loaded list in place, comparing by identity,
 * so rows that failed to parse never reach the feed.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.Iterator;
import java.util.List;
import rx.functions.Action1;

final class RemoveEmptyArticles implements Action1 {
    final ArticleRepository owner;

    RemoveEmptyArticles(ArticleRepository articleRepository) {
        this.owner = articleRepository;
    }

    @Override
    public final void call(Object value) {
        Iterator articleIterator = ((List) value).iterator();
        while (articleIterator.hasNext()) {
            if (articleIterator.next() == Article.EMPTY_ARTICLE) {
                // Removing through the iterator avoids ConcurrentModificationException.
                articleIterator.remove();
            }
        }
    }
}
