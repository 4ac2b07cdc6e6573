package unnamed;

/**
 * Ignores its result, so the adapter keeps its current list.
 */
final class EmptyLoadCallback implements ResultCallback2 {
    final VideoFeedAdapter adapter;

    EmptyLoadCallback(VideoFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onResult(Object result) {}
}
