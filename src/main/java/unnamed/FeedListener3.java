package unnamed;

/**
 * Callbacks for feed-level load events and item-level events, each returning a boolean.
 */
public interface FeedListener3 {
    boolean onFeedEvent(FeedLoadType type, RefreshTrigger trigger);
    boolean onItemEvent(FeedAdapter4 adapter, int position);
}
