package unnamed;

public class FeedTab {
    public final int position;
    public final NewsFeedType feedKind;

    private FeedTab(NewsFeedType feedKind, int position) {
        this.position = position;
        this.feedKind = feedKind;
    }

    /**
     * Always the news feed kind; only the position varies.
     */
    public static FeedTab ofPosition(int position) {
        return new FeedTab(NewsFeedType.NEWS_FEED, position);
    }

}
