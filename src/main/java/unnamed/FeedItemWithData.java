/*
 * Pairs a feed key with an impression tracker item, both fixed once built.
 */
package unnamed;

public class FeedItemWithData {
	public final FeedKey feedKey;
	public final ImpressionTracker item;
	public FeedItemWithData(FeedKey feedKey, ImpressionTracker item) {
		this.feedKey = feedKey;
		this.item = item;
	}
}
