/*
 * Wraps one feed key in an item marker type.
 */
package unnamed;

public class KeyedFeedItem {
	public final FeedKey feedKey;
	public KeyedFeedItem(FeedKey feedKey) {
		this.feedKey = feedKey;
	}
}
