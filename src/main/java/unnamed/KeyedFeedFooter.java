/*
 * Wraps one feed key in a footer marker type.
 */
package unnamed;

public class KeyedFeedFooter {
	public final FeedKey feedKey;
	public KeyedFeedFooter(FeedKey feedKey) {
		this.feedKey = feedKey;
	}
}
