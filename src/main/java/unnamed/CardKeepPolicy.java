/*
 * Two boolean callbacks, one for a feed load event and one for a single adapter position.
 */
package unnamed;

public interface CardKeepPolicy {
    boolean onFeedEvent(FeedLoadType type, RefreshTrigger trigger);
    boolean onItemEvent(FeedCardAdapter adapter, int position);
}
