package unnamed;

final class StatsUploadError implements ResultCallback2 {

    final SyncAction parent;

    StatsUploadError(SyncAction parent) {
        this.parent = parent;
    }

    @Override
    public final void accept(Object ignored) {
        // Clears syncing so a new report can start. lastPostTime is unchanged, so it is not
        // throttled.
        parent.tracker.syncing = false;
    }
}
