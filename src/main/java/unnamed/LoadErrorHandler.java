/*
 * Error callback for the load interval subscription; its body changes no tracker state.
 */
package unnamed;

import rx.functions.Action1;

final class LoadErrorHandler implements Action1 {

    final FeedTrackerBase tracker;

    LoadErrorHandler(FeedTrackerBase tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void call(Object throwable) {
    }
}
