/*
 * Holds one FeedManager in a final field for sharing.
 */
package unnamed;

public final class FeedManagerHolder {
    public final FeedManager manager;

    public FeedManagerHolder(FeedManager manager) {
        this.manager = manager;
    }
}
