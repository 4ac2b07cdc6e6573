package unnamed;

/**
 * Each constant keeps a lowercase string form in value.
 */
public enum FeedSource {
    MAIN_FEED("main_feed"),
    PROFILE("profile"),
    SUBSCRIBABLE_PAGE("subscribable_page"),
    OTHERS("others");
    
    private String value;

    private FeedSource(String value) {
        this.value = value;
    }
}
