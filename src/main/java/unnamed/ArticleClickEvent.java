package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

/**
 * Event after clicking an article card
 */
public class ArticleClickEvent extends NewsEvent {
    // whether the url is completely loaded
    @clb
    @cld(a = "load_success")
    private Boolean loadSuccess;

    // transcoded or original
    @clb
    @cld(a = "open_type")
    private String openType;

    // page the article was opened from
    @clb
    @cld(a = "origin")
    private String origin;

    public ArticleClickEvent() {
        super(EventAction.CLICK);
    }

    /**
     * Leaves loadSuccess and openType null; being boxed, null stays distinct from false.
     */
    public ArticleClickEvent(Article article, TabOpenSource tabOpenSource, int page) {
        super(EventAction.CLICK, article);
        origin = ArticleSourceIds.getPageNameFor(tabOpenSource, page);
    }

    public ArticleClickEvent(Article article, TabOpenSource tabOpenSource, int page, boolean completedLoading, boolean transcoded) {
        super(EventAction.CLICK, article);
        loadSuccess = completedLoading;
        origin = ArticleSourceIds.getPageNameFor(tabOpenSource, page);
        // Only these two strings are ever written here.
        openType = transcoded ? "transcoded" : "original";
    }
}
