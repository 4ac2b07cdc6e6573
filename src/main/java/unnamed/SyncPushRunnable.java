/*
 * Runs SyncController.truncatePushFile when run; PeriodicSyncRunnable posts it to the controller's
 * handler.
 */
package unnamed;

final class SyncPushRunnable implements Runnable {
    final SyncController controller;

    SyncPushRunnable(SyncController syncController) {
        controller = syncController;
    }

    @Override
    public final void run() {
        controller.truncatePushFile();
    }
}
