/*
 * Base feed item tied to the provider that made it, with no timestamp by default.
 */
package unnamed;

public class FeedItemBase {
	protected final BaseFeedProvider section;

	public FeedItemBase(BaseFeedProvider section) {
		this.section = section;
	}

	public final BaseFeedProvider getSection() {
		return section;
	}

	public boolean isSameItem(FeedItemBase other) {
		// Same instance, or both of the exact same class; subclasses add field checks on top.
		return this == other || other != null && this.getClass() == other.getClass();
	}

	public long getTimestamp() {
		return 0L;
	}
}
