/*
 * Process-wide singleton tracker that backs the primary feed with article storage and the
 * secondary feed with video storage.
 */
package unnamed;

public final class FeedTracker extends FeedTrackerBase {

    private static final FeedTracker INSTANCE = new FeedTracker();

    private FeedTracker() {
        super(new PrimaryFeedStorage(), new SecondaryFeedStorage());
    }

    public static FeedTracker getInstance() {
        return INSTANCE;
    }
}
