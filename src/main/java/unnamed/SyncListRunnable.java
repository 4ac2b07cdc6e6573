/*
 * Hands a merged list of pushed entries to SyncController.processPushed. flush posts one of these
 * through InitGate.
 */
package unnamed;

import java.util.List;

final class SyncListRunnable implements Runnable {
    final SyncController controller;
    final List items;

    SyncListRunnable(SyncController syncController, List list) {
        controller = syncController;
        items = list;
    }

    @Override
    public final void run() {
        controller.processPushed(items);
    }
}
