/*
 * Waits on the dashboard service's account listeners and then starts the deferred
 * DashboardReadyTask upload. onStart and onStop both run the same finish step, which starts the
 * upload and unregisters this listener.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

final class DashboardReadyListener extends LifecycleHooks
{
    final DashboardReadyTask task;

    final UploadListener listener;

    DashboardReadyListener(DashboardReadyTask task, UploadListener listener)
    {
        this.task = task;
        this.listener = listener;
    }

    @Override
    public final void onStart()
    {
        finish();
    }

    @Override
    public final void onStop()
    {
        finish();
    }

    private void finish()
    {
        task.startUpload(listener);
        DashboardService.getInstance().removeAccountListener(this);
    }
}
