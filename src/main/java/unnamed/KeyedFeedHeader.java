/*
 * Wraps one feed key in a header marker type.
 */
package unnamed;

public class KeyedFeedHeader {
	public final FeedKey feedKey;
	public KeyedFeedHeader(FeedKey feedKey) {
		this.feedKey = feedKey;
	}
}
