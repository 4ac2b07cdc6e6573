package unnamed;

final class SyncErrorHandler implements ResultCallback2 {

    final FeedTrackerBase tracker;

    SyncErrorHandler(FeedTrackerBase tracker) {
        this.tracker = tracker;
    }

    /**
     * Ignores errors from the sync subscription; syncing is left as it is.
     */
    @Override
    public final void accept(Object throwable) {
    }
}
