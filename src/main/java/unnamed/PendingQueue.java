package unnamed;

import java.util.LinkedList;
import java.util.Queue;
import java.util.WeakHashMap;

public class PendingQueue {
    private static final String TAG = PendingQueue.class.getSimpleName();
    /**
     * Weak keys let items be collected once nothing else holds them. After that, an equal item can
     * be enqueued again.
     */
    private final WeakHashMap<FeedItem, Void> seen = new WeakHashMap();
    public final Queue<FeedItem> queue = new LinkedList();
    public PendingListener listener;

    /**
     * Returns false for an item already seen, judged by FeedItem equality, even after it has left
     * the queue.
     */
    public final boolean enqueue(FeedItem item) {
        if (!this.seen.containsKey(item)) {
            this.seen.put(item, null);
            this.queue.add(item);
            return true;
        }
        return false;
    }

    /**
     * Takes the item out of the queue; it stays seen. The listener is told, so that loading may
     * go on.
     */
    public final void remove(FeedItem item) {
        if (this.queue.remove(item) && this.listener != null) {
            this.listener.onEnqueued();
        }
    }
}
