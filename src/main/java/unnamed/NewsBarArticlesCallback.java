/*
 * Takes the article list fetched for the news bar and replaces the service's article list with the
 * entries of type "normal" only. It then asks the service to show the next article at once.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.dashboard.newsfeed.newsbar.NewsBarService;

import java.util.List;
import rx.functions.Action1;

public final class NewsBarArticlesCallback implements Action1<List<Article>> {
    final NewsBarService service;

    public NewsBarArticlesCallback(final NewsBarService service) {
        this.service = service;
    }

    @Override
    public final void call(final List<Article> result) {
        // The list is cleared first, so a result with no "normal" articles leaves the service with
        // none to show.
        NewsBarService.getArticles(this.service).clear();
        for (final Article article : result) {
            if ("normal".equals(article.getType())) {
                NewsBarService.getArticles(this.service).add(article);
            }
        }
        NewsBarService.showNextNow(this.service);
    }
}
