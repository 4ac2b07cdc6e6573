package unnamed;

final class LoadErrorHandler implements ResultCallback2 {

    final FeedTrackerBase tracker;

    LoadErrorHandler(FeedTrackerBase tracker) {
        this.tracker = tracker;
    }

    /**
     * Ignores errors from the load pipeline and changes no tracker state.
     */
    @Override
    public final void accept(Object throwable) {
    }
}
