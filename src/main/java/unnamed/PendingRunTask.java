/*
 * Runnable that defers a call to the owner's runPending, which does nothing when no task is
 * pending.
 */
package unnamed;

final class PendingRunTask
    implements Runnable
{
    final PendingTaskRunner owner;

    PendingRunTask(PendingTaskRunner pendingtaskrunner)
    {
        owner = pendingtaskrunner;
    }

    @Override
    public final void run()
    {
        owner.runPending();
    }
}
