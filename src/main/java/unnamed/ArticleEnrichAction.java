/*
 * When enabled, replaces a page's article list with the repository's merge of those articles with
 * stored ones for the given category; otherwise the page passes through unchanged.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.List;
import rx.functions.Action1;

final class ArticleEnrichAction implements Action1 {
    final ArticleRepository repository;
    final boolean enabled;
    final String category;

    ArticleEnrichAction(ArticleRepository repository, boolean enabled, String category) {
        this.repository = repository;
        this.enabled = enabled;
        this.category = category;
    }

    @Override
    public final void call(Object obj) {
        ArticleListPage page = (ArticleListPage) obj;
        // The flag is fixed at construction, so a disabled instance never touches the page.
        if (enabled) {
            List<Article> articles = page.getArticles();
            page.setArticles(repository.mergeStoredArticles(articles, category));
        }
    }
}
