/*
 * Maps a fetched ArticleListPage to its article list, so a callback taking a list, such as
 * NewsBarArticlesCallback, can follow it.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.dashboard.newsfeed.newsbar.NewsBarService;

import java.util.List;
import rx.functions.Func1;

public final class NewsBarResponseMapper implements Func1<ArticleListPage, List<Article>> {
    final NewsBarService service;

    public NewsBarResponseMapper(final NewsBarService service) {
        this.service = service;
    }

    @Override
    public final List<Article> call(final ArticleListPage articleListPage) {
        return articleListPage.getArticles();
    }
}
