/*
 * Error handler for the hot news request; it ignores the error and leaves the queued cards as they
 * are.
 */
package unnamed;

import rx.functions.Action1;

final class IdleFeedErrorCallback implements Action1 {
    final IdleClearFeed feed;

    IdleFeedErrorCallback(IdleClearFeed feed) {
        this.feed = feed;
    }

    @Override
    public final void call(Object arg) {
    }
}
