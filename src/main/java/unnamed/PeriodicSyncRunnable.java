/*
 * On each tick, posts a push-file truncation to the sync controller's main-thread handler, then
 * asks the fragment to schedule the next tick. The fragment decides whether to post that next
 * tick.
 */
package unnamed;

final class PeriodicSyncRunnable implements Runnable {
    final SyncPagerFragment owner;

    PeriodicSyncRunnable(SyncPagerFragment sync_pager_fragment) {
        owner = sync_pager_fragment;
    }

    @Override
    public final void run() {
        final SyncController controller = AppServices.getSyncController();
        controller.handler.post(new SyncPushRunnable(controller));
        owner.schedulePoll();
    }
}
