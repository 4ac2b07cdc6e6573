/*
 * Waits for the dashboard service's ready signal on its news listeners. It then unregisters itself
 * before starting the deferred SocialBindingTask upload.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

final class SocialBindingListener implements OnReadyListener
{
    final SocialBindingTask task;

    final UploadListener listener;

    SocialBindingListener(SocialBindingTask task, UploadListener listener)
    {
        this.task = task;
        this.listener = listener;
    }

    @Override
    public final void onReady()
    {
        DashboardService.getInstance().removeNewsListener(this);
        task.startUpload(listener);
    }
}
