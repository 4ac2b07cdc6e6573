/*
 * Wraps article references under the news key, built from one article or from a list.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class NewsRefList {

    @SerializedName("news")
    private List<ArticleReference> news;


    public NewsRefList(Article article) {
        // The singleton list is fixed at one element.
        news = Collections.singletonList(new ArticleReference(article));
    }

    public NewsRefList(List<Article> articleList) {
        // Preallocates to the input size; a null list throws a NullPointerException.
        news = new ArrayList<>(articleList.size());
        for (Article article : articleList) {
            news.add(new ArticleReference(article));
        }
    }
}
