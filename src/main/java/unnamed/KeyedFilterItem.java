/*
 * Feed item carrying one filter value alongside its provider.
 */
package unnamed;

public final class KeyedFilterItem extends FeedItemBase {
	public final TwitterFeedKind filter;

	public KeyedFilterItem(BaseFeedProvider section, TwitterFeedKind filter) {
		super(section);
		this.filter = filter;
	}

	@Override
	public final boolean isSameItem(FeedItemBase item) {
		// Items match only when of the same class and with equal filter values.
		return super.isSameItem(item) && filter.equals(((KeyedFilterItem) item).filter);
	}
}
