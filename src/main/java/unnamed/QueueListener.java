/*
 * PendingQueue calls this after a removal, letting ThrottledFeedLoader load again when the queue
 * is below its limit.
 */
package unnamed;

final class QueueListener implements PendingListener {
    final ThrottledFeedLoader loader;

    QueueListener(ThrottledFeedLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onEnqueued() {
        this.loader.loadIfNeeded();
    }
}
