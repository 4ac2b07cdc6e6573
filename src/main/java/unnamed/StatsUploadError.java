/*
 * Error callback for one session-info post: it clears the tracker's syncing flag so a later
 * scheduleSync can start a new sync.
 */
package unnamed;

import rx.functions.Action1;

final class StatsUploadError implements Action1 {

    final SyncAction parent;

    StatsUploadError(SyncAction parent) {
        this.parent = parent;
    }

    @Override
    public final void call(Object ignored) {
        parent.tracker.syncing = false;
    }
}
