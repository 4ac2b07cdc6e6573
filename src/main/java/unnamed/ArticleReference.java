/*
 * Reduces an article to its news id and entry id, serialized as news_id and entry_id.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.google.gson.annotations.SerializedName;

class ArticleReference {
    @SerializedName("news_id")
    private String newsId;

    @SerializedName("entry_id")
    private String entryId;

    public ArticleReference(Article article) {
        newsId = article.getNewsId();
        entryId = article.getNewsEntryId();
    }
}
