/*
 * Calls NativeSyncManager.finishSessionRestore when run; SyncPollRunnable makes the matching
 * startSessionRestore call.
 */
package unnamed;

import com.opera.android.sync.NativeSyncManager;

public final class SyncResumeRunnable implements Runnable {
    final SyncController controller;

    public SyncResumeRunnable(SyncController syncController) {
        controller = syncController;
    }

    @Override
    public final void run() {
        NativeSyncManager.finishSessionRestore();
    }
}
