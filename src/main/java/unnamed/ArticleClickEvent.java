/*
 * Builds the click report for an article card. The action and article go to NewsEvent, and
 * depending on the constructor it also records the origin page, the load result and the open type.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Event after clicking an article card
 */
public class ArticleClickEvent extends NewsEvent {
    // whether the url is completely loaded
    @Expose
    @SerializedName("load_success")
    private Boolean loadSuccess;

    // transcoded or original
    @Expose
    @SerializedName("open_type")
    private String openType;

    // page the article was opened from
    @Expose
    @SerializedName("origin")
    private String origin;

    public ArticleClickEvent() {
        super(EventAction.CLICK);
    }

    /**
     * Leaves loadSuccess and openType null, so only origin is added to what the superclass
     * records.
     */
    public ArticleClickEvent(Article article, TabOpenSource tabOpenSource, int page) {
        super(EventAction.CLICK, article);
        origin = ArticleSourceIds.getPageNameFor(tabOpenSource, page);
    }

    public ArticleClickEvent(Article article, TabOpenSource tabOpenSource, int page, boolean completedLoading, boolean transcoded) {
        super(EventAction.CLICK, article);
        loadSuccess = completedLoading;
        origin = ArticleSourceIds.getPageNameFor(tabOpenSource, page);
        // transcoded true gives "transcoded" and false gives "original"; no other value is
        // produced.
        openType = transcoded ? "transcoded" : "original";
    }
}
