package unnamed;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.dashboard.newsfeed.data.Event;

/**
 * Base for analytics events about an article, written by Gson under the keys shown. The article
 * constructor copies the request id, entry id, recommend type, category and infra feedback. Hot
 * topic, more id and recommend reason are copied only when non-empty, so empty values stay null
 * and, by Gson's default, are left out of the JSON.
 */
public abstract class NewsEvent extends Event {
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("hot_topic_id")
    private String hotTopicId;
    @Expose
    @SerializedName("infra_feedback")
    private String infraFeedback;
    @Expose
    @SerializedName("more_id")
    private String moreId;
    @Expose
    @SerializedName("news_entry_id")
    private String newsEntryId;
    @Expose
    @SerializedName("news_type")
    private String newsType = "normal";
    @Expose
    @SerializedName("recommend_type")
    private String recommendType;
    @Expose
    @SerializedName("related_original_news_entry_id")
    private String relatedOriginalNewsEntryId;
    @Expose
    @SerializedName("request_id")
    private String requestId;

    public NewsEvent(EventAction eventAction, Article article) {
        this(eventAction, article, null);
    }

    public NewsEvent(EventAction eventAction, Article article, String newsType) {
        super(eventAction);
        this.requestId = article.getRequestId();
        this.newsEntryId = article.getNewsEntryId();
        this.recommendType = article.getRecommendType();
        this.category = article.getCategory();
        // For example, NewsEvent(action, article) passes null, so the article's own type is used.
        this.newsType = newsType == null ? article.getType() : newsType;
        if (!TextUtils.isEmpty(article.getHotTopicId())) {
            this.hotTopicId = article.getHotTopicId();
        }
        if (!TextUtils.isEmpty(article.getMoreId())) {
            this.moreId = article.getMoreId();
        }
        if (!TextUtils.isEmpty(article.getRecommendReason())) {
            // The recommend reason is stored under the key related_original_news_entry_id.
            this.relatedOriginalNewsEntryId = article.getRecommendReason();
        }
        this.infraFeedback = article.getInfraFeedback();
    }

    public String getNewsEntryId() {
        return this.newsEntryId;
    }

    /**
     * Every field stays null except newsType, which keeps "normal".
     */
    public NewsEvent() {
    }

    public NewsEvent(EventAction eventAction) {
        super(eventAction);
    }
}
