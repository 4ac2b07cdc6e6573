package unnamed;

/**
 * Keeps loading while the pending queue holds fewer items than the limit.
 */
final class ThrottledFeedLoader extends BaseFeedLoader {
    private final PendingQueue queue;
    private final int limit;

    /**
     * Constructor
     */
    public ThrottledFeedLoader(FeedLoader feedLoader, PendingQueue queue) {
        super(feedLoader);
        this.queue = queue;
        // With a limit of 2, loading repeats while the queue holds 0 or 1 items and stops at 2.
        this.limit = 2;
        // Replaces any listener already set on the queue, so a queue drives only one throttle.
        queue.listener = new QueueListener(this);
    }

    final void loadIfNeeded() {
        if (this.queue.queue.size() < this.limit) {
            this.load();
        }
    }

    /**
     * After each result the queue is checked again, so loading continues until the limit is
     * reached or results stop.
     */
    @Override
    protected final void onLoaded() {
        this.loadIfNeeded();
    }
}
