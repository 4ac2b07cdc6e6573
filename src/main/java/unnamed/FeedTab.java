/*
 * Pairs a pager position with a feed page kind. ofPosition always uses NEWS_FEED.
 */
package unnamed;

public class FeedTab {
    public final int position;
    public final FeedsPage feedKind;

    private FeedTab(FeedsPage feedKind, int position) {
        this.position = position;
        this.feedKind = feedKind;
    }

    public static FeedTab ofPosition(int position) {
        return new FeedTab(FeedsPage.NEWS_FEED, position);
    }

}
