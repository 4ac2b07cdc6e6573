/*
 * Schedules the background sync launch task on the held TaskScheduler with zero delay when the
 * Boolean result is true; false does nothing, and null fails on unboxing.
 */
package unnamed;

import android.content.Context;

import com.opera.android.browser.BackgroundSyncLauncher;

public final class BackgroundSyncLaunchCallback implements BooleanCallback {

    final Context context;
    final TaskScheduler callback;

    public BackgroundSyncLaunchCallback(Context context, TaskScheduler callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onResult(Boolean resolved) {
        if (resolved) {
            BackgroundSyncLauncher.scheduleLaunchTask(callback, 0L);
        }
    }
}
