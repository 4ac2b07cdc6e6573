/*
 * Turns a network response into an ArticlePage: every article is first stamped with the response's
 * content tag as its request id, and the page carries the next-page id.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.Iterator;
import rx.functions.Func1;

public final class ArticleFeedMapper implements Func1 {
    final ArticleRepository repository;

    public ArticleFeedMapper(ArticleRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object obj) {
        ArticleResponse response = (ArticleResponse) obj;
        Iterator<Article> it = response.getData().iterator();
        while (it.hasNext()) {
            it.next().setRequestId(response.getContentTag());
        }
        return new ArticlePage(response.getData(), response.getPageInfo().getNextId());
    }
}
