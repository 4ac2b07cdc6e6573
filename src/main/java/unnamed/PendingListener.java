package unnamed;

/**
 * Told when a PendingQueue changes, so that its reader can check the queue's size again.
 */
public interface PendingListener {
    void onEnqueued();
}
