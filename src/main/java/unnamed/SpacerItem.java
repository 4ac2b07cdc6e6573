package unnamed;

/**
 * Feed item with no data beyond its provider; any two of them match.
 */
public final class SpacerItem extends FeedItemBase {
	public SpacerItem(BaseFeedProvider section) {
		super(section);
	}
}
