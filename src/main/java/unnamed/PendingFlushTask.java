/*
 * Runnable that clears the runner's pending task, then hides the home panel if it is shown,
 * updates the layout and tells every home listener the panel is hidden.
 */
package unnamed;

final class PendingFlushTask
    implements Runnable
{
    final PendingTaskRunner owner;

    PendingFlushTask(PendingTaskRunner pendingtaskrunner)
    {
        owner = pendingtaskrunner;
    }

    @Override
    public final void run()
    {
        // Cleared first, so a runPending during the listener calls finds nothing to run.
        owner.pendingTask = null;
        HomeController homecontroller = owner.activity.homeController;
        if (homecontroller.panel.isShown())
        {
            homecontroller.hidePanel();
            homecontroller.updateLayout();
            for (HomeListener homelistener : homecontroller.listeners)
            {
                homelistener.onPanelHidden();
            }
        }
    }
}
