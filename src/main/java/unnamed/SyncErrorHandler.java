/*
 * Error callback for the sync interval subscription itself; its body changes no tracker state.
 */
package unnamed;

import rx.functions.Action1;

final class SyncErrorHandler implements Action1 {

    final FeedTrackerBase tracker;

    SyncErrorHandler(FeedTrackerBase tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void call(Object throwable) {
    }
}
