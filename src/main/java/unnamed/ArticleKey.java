/*
 * Builds a key from an Article's type and an id so that articles can be compared and collected in
 * sets, as ImpressionTracker2 does with its pending keys. fromArticle chooses the id according to
 * the article type. equals and hashCode both use type and id, so two keys match only when both
 * fields are equal. The two fields are exposed to Gson under the names "id" and "type", and the
 * public no-argument constructor leaves both fields null.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ArticleKey {
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("type")
    public String type;

    private ArticleKey(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public ArticleKey() {
    }

    /**
     * Returns null when the article type is null or is not one of the four handled types. For
     * "headline" and "trending" the type is used as the id too, so every such article gets the
     * same key for its type.
     */
    public static ArticleKey fromArticle(Article article) {
        if (article.getType() != null) {
            String id;
            switch (article.getType()) {
                case "headline":
                case "trending":
                    return new ArticleKey(article.getType(), article.getType());
                case "hot_topic":
                    return new ArticleKey("hot_topic", article.getHotTopicId());
                case "category_articles":
                    // When the more-id is null or empty, the hot-topic id is used instead, and
                    // that id may itself be null.
                    id = article.getMoreId();
                    if (TextUtils.isEmpty(id)) {
                        id = article.getHotTopicId();
                    }
                    return new ArticleKey("category_articles", id);
                default:
                    break;
            }
        }
        return null;
    }

    @Override
    public int hashCode() {
        // A null id contributes 0, so a key with type "headline" and no id hashes to
        // "headline".hashCode().
        return ((this.id != null ? this.id.hashCode() : 0) * 31) + this.type.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ArticleKey)) {
            return false;
        }
        ArticleKey articleKey = ArticleKey.class.cast(o);
        if (TextUtils.equals(this.type, articleKey.type) && TextUtils.equals(this.id, articleKey.id)) {
            return true;
        }
        return false;
    }
}
