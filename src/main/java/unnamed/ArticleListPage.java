/*
 * Holds one page of the article list response: the articles, experiment key/value pairs, a request
 * id and several titles. Each field is bound to a JSON key by @SerializedName and marked @Expose
 * for Gson setups that skip unannotated fields. Getters and setters expose every field.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Response for getting article list
 */
public class ArticleListPage {
    /**
     * Starts empty rather than null, so a reply with no articles key still yields a list callers
     * can iterate.
     */
    @Expose
    @SerializedName("articles")
    private List<Article> articles = new ArrayList<>();

    /**
     * Starts empty like articles, but the setter can still replace it with null.
     */
    @Expose
    @SerializedName("experiments")
    private Map<String, String> experiments = new HashMap<>();

    @Expose
    @SerializedName("request_id")
    private String requestId;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("more_id")
    private String moreId;

    @Expose
    @SerializedName("more_title")
    private String moreTitle;

    @Expose
    @SerializedName("preview_page_title")
    private String previewPageTitle;

    public List<Article> getArticles() {
        return articles;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show here.
     */
    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    public Map<String, String> getExperiments() {
        return experiments;
    }

    public void setExperiments(Map<String, String> experiments) {
        this.experiments = experiments;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoreId() {
        return moreId;
    }

    public void setMoreId(String moreId) {
        this.moreId = moreId;
    }

    public String getMoreTitle() {
        return moreTitle;
    }

    public void setMoreTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    public String getPreviewPageTitle() {
        return previewPageTitle;
    }

    public void setPreviewPageTitle(String previewPageTitle) {
        this.previewPageTitle = previewPageTitle;
    }
}
