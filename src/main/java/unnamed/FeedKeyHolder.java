/*
 * Holds a single feed key and no other state.
 */
package unnamed;

public class FeedKeyHolder {
    public final FeedKey feedKey;

    public FeedKeyHolder(FeedKey feedKey) {
        this.feedKey = feedKey;
    }
}
