/*
 * Maps load outcomes to the fragment's visible state. Events from any task other than the
 * fragment's current one are ignored, so a superseded request cannot overwrite the state.
 */
package unnamed;

final class FeedStateListener implements ContentListener {

    final NewsFeedFragment fragment;

    FeedStateListener(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUpdated() {
    }

    @Override
    public final void onItemAdded(ContentEvent evt) {
        // This is a reference comparison, so only the task returned by the latest load call
        // counts.
        if (evt != fragment.current) {
            return;
        }
        fragment.showState(FeedState.LOADED);
    }

    @Override
    public final void onItemRemoved(ContentEvent evt) {
        if (evt != fragment.current) {
            return;
        }
        // MessageListLoader reports failures through onItemRemoved, so this is the error path.
        fragment.showState(FeedState.ERROR);
    }
}
