/*
 * Calls NativeSyncManager.startSessionRestore when run; SyncResumeRunnable makes the matching
 * finishSessionRestore call.
 */
package unnamed;

import com.opera.android.sync.NativeSyncManager;

public final class SyncPollRunnable implements Runnable {
    final SyncController controller;

    public SyncPollRunnable(SyncController syncController) {
        controller = syncController;
    }

    @Override
    public final void run() {
        NativeSyncManager.startSessionRestore();
    }
}
