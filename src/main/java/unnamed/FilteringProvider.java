/*
 * Wraps another feed loader and, whenever items load, offers each one to a PendingQueue in list
 * order.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class FilteringProvider extends BaseFeedLoader {
    private final PendingQueue filter;

    public FilteringProvider(FeedLoader provider, PendingQueue filter) {
        super(provider);
        this.filter = filter;
    }

    @Override
    protected final void onItemsLoaded(List<FeedItem> toLoad) {
        PendingQueue pendingQueue = filter;
        List<FeedItem> list = toLoad;
        Set<FeedItem> unseen = new HashSet<>();
        for (FeedItem item : list) {
            // enqueue is called once per list entry, repeated entries included, and unseen
            // collects the items it accepts.
            if (pendingQueue.enqueue(item)) {
                unseen.add(item);
            }
        }
    }
}
