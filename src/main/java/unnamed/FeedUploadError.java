/*
 * Error callback for one event upload: it clears loading so loadFeed can start again, and sets
 * loaded to false for the next commit.
 */
package unnamed;

import rx.functions.Action1;

final class FeedUploadError implements Action1 {

    final FeedUploadAction parent;

    FeedUploadError(FeedUploadAction parent) {
        this.parent = parent;
    }

    @Override
    public final void call(Object throwable) {
        parent.tracker.loading = false;
        parent.tracker.loaded = false;
    }
}
