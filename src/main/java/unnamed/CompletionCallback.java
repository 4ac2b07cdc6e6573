/*
 * Layout listener that runs the owner's pending task when a tab change reports an enabled action;
 * disabled actions leave the task waiting.
 */
package unnamed;

final class CompletionCallback extends OmniLayoutBaseListener
{
    final PendingTaskRunner owner;

    CompletionCallback(PendingTaskRunner pendingtaskrunner)
    {
        owner = pendingtaskrunner;
    }

    @Override
    public final void onTabChanged(ImeAction imeaction)
    {
        if (imeaction.enabled)
        {
            owner.runPending();
        }
    }
}
