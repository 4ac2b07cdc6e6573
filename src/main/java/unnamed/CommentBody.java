/*
 * Request body for posting a comment, written by Gson under the keys content, origin_url and
 * title. The constructors copy the title and origin URL from a Message or an Article, or take all
 * three values directly, and the setters can change any field afterwards.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.dashboard.newsfeed.data.Message;

public class CommentBody {
    @SerializedName("content")
    private String content;
    @SerializedName("origin_url")
    private String originUrl;
    @SerializedName("title")
    private String title;

    /**
     * The message is read at once, so a null message throws NullPointerException here.
     */
    public CommentBody(Message message, String content) {
        this.content = content;
        this.title = message.getTitle();
        this.originUrl = message.getOriginUrl();
    }

    public String getContent() {
        return this.content;
    }

    public String getTitle() {
        return this.title;
    }

    public String getOriginUrl() {
        return this.originUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public CommentBody(Article article, String content) {
        this.content = content;
        this.title = article.getTitle();
        this.originUrl = article.getOriginalUrl();
    }

    /**
     * Content stays null; Gson leaves null fields out by default, so only title and origin_url are
     * written.
     */
    public CommentBody(Article article) {
        this.title = article.getTitle();
        this.originUrl = article.getOriginalUrl();
    }

    public CommentBody(String content, String title, String originUrl) {
        this.content = content;
        this.title = title;
        this.originUrl = originUrl;
    }

    /**
     * All three fields stay null, so this serialises to an empty JSON object unless setters fill
     * it.
     */
    public CommentBody() {
    }
}
