/*
 * Holds at most one pending task for the activity and runs it on request; CompletionCallback and
 * PendingRunTask both call runPending.
 */
package unnamed;

public final class PendingTaskRunner
{
    CountdownRunnable pendingTask;
    final BaseBrowserActivity activity;

    protected PendingTaskRunner(BaseBrowserActivity activity)
    {
        this.activity = activity;
    }

    public final OmniLayoutListener createCallback()
    {
        return new CompletionCallback(this);
    }

    final void runPending()
    {
        if (pendingTask != null)
        {
            // runPending does not clear pendingTask itself.
            pendingTask.run();
        }
    }
}
