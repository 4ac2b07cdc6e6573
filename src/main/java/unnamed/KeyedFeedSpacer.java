/*
 * Wraps one feed key in a spacer marker type.
 */
package unnamed;

public final class KeyedFeedSpacer {
	public final FeedKey feedKey;
	public KeyedFeedSpacer(FeedKey feedKey) {
		this.feedKey = feedKey;
	}
}
