package unnamed;

public enum FeedLoadType {
    FEED_VIEW_ACTIVATE(false),
    FEED_VIEW_SCROLL_IDLE(false),
    REFRESH(true),
    LOADING_MORE(true),
    LOAD_MORE_HISTORY(true),
    RELOAD(true),
    PRELOAD(true),
    PROVIDER(false),
    FEED_SUGGESTED_INTEREST_CARD(true),
    EMPTY_LOAD(true);

    /**
     * When true, requests of this type wait in FeedSectionManager's pending queue instead of starting at
     * once.
     */
    final boolean queued;

    FeedLoadType(boolean queued) {
        this.queued = queued;
    }

    public final boolean isRefresh() {
        return this == REFRESH;
    }
}
