package unnamed;

/**
 * What the feed header shows: BADGE, the count of new articles; OFFLINE, the no-connection notice.
 */
public final class FeedStatus {
    public static final int BADGE = 1;
    public static final int OFFLINE = 2;

    private FeedStatus() {
    }
}
