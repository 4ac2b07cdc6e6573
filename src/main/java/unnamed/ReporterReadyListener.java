/*
 * On connection, reports the launch if start has already finished and the launch has not yet been
 * reported.
 */
package unnamed;

final class ReporterReadyListener implements ConnectionCallback {
    final SearchTracker owner;

    ReporterReadyListener(SearchTracker tracker) {
        this.owner = tracker;
    }

    @Override
    public final void onConnected() {
        if (owner.pendingLaunch && owner.bootstrapDone) {
            owner.reportLaunch();
        }
    }
}
