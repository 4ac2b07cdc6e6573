/*
 * Pairs a feed key with an impression tracker item, both fixed once built.
 */
package unnamed;

public class KeyedFeedEntry {
	public final FeedKey feedKey;
	public final ImpressionTracker item;

	public KeyedFeedEntry(FeedKey feedKey, ImpressionTracker item) {
		this.feedKey = feedKey;
		this.item = item;
	}
}
