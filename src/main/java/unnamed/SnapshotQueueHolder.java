/*
 * Shared state for view snapshots: a FIFO of pending requests, a single SnapshotTask that drains
 * it, and a main-looper Handler that runs that task.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.Queue;

public final class SnapshotQueueHolder {
    final Queue<SnapshotRequest> pending = new LinkedList<>();
    final SnapshotTask snapshotTask = new SnapshotTask(this, (byte) 0);
    final Handler handler = new Handler(Looper.getMainLooper());
    static SnapshotQueueHolder instance;
}
