package unnamed;

/**
 * The marker placed before the article that was newest at the previous refresh. It carries no
 * data, so any two markers count as the same item.
 */
public final class LastReadMarkerItem extends FeedItemBase {
	public LastReadMarkerItem(BaseFeedProvider section) {
		super(section);
	}
}
