/*
 * ArticleFeed variant whose related-article cards use type 37 instead of 10.
 */
package unnamed;

public final class WideArticleFeed extends ArticleFeed {
    public WideArticleFeed(FeedKey feedKey) {
        super(feedKey);
    }

    @Override
    protected final int pageSize() {
        return 37;
    }
}
