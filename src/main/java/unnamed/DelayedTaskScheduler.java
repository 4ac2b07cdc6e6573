/*
 * Keeps at most one pending delayed task per owner key on an Android Handler. Each task is wrapped
 * in a ScheduledTask that removes its own map entry when it fires.
 */
package unnamed;

import android.os.Handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DelayedTaskScheduler {
    final Map<Object, Runnable> pending = new ConcurrentHashMap<>();
    final Handler handler = new Handler();

    protected DelayedTaskScheduler() {
    }

    /**
     * Scheduling again for the same owner replaces the earlier task. The no-argument Handler posts
     * to the looper of the thread that created this scheduler.
     */
    public final void schedule(Object owner, Runnable task, long delayMillis) {
        if (pending.containsKey(owner)) {
            handler.removeCallbacks(pending.remove(owner));
        }
        Runnable scheduledTask = new ScheduledTask(this, task);
        pending.put(owner, scheduledTask);
        handler.postDelayed(scheduledTask, delayMillis);
    }

    // Removes the pending task and runs it right away.
    public final void cancel(Object owner) {
        if (pending.containsKey(owner)) {
            Runnable task = pending.remove(owner);
            handler.removeCallbacks(task);
            // The task runs on the calling thread, not through the Handler.
            task.run();
        }
    }
}
