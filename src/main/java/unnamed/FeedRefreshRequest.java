/*
 * Carries a feed key and a flag telling whether the load is a refresh.
 */
package unnamed;

public final class FeedRefreshRequest {
    public final FeedKey feedKey;
    public final boolean refresh;

    public FeedRefreshRequest(FeedKey feedKey, boolean refresh) {
        this.feedKey = feedKey;
        this.refresh = refresh;
    }
}
