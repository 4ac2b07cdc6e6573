/*
 * Wraps a task so that, when it fires, it first removes its own entry from the scheduler's pending
 * map and then runs the task.
 */
package unnamed;

final class ScheduledTask implements Runnable {
    final DelayedTaskScheduler owner;
    final Runnable task;

    ScheduledTask(DelayedTaskScheduler owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        owner.pending.values().remove(this);
        task.run();
    }
}
