/*
 * Records whether the next background sync launch should be scheduled, then acts on that choice.
 * doInBackground writes the flag to the app's shared preferences off the main thread.
 * onPostExecute then runs on the UI thread and either schedules the launch task at scheduleTime or
 * removes the scheduled tasks, recording the outcome in a boolean histogram. While the launcher
 * reports itself disabled, nothing is scheduled or removed, but the preference is still written.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.opera.android.browser.BackgroundSyncLauncher;

import org.chromium.base.ContextUtils;
import org.chromium.base.metrics.RecordHistogram;

public final class BackgroundSyncLaunchTask extends AsyncTask {

    final Context context;
    final BackgroundSyncLauncher launcher;
    final boolean scheduleOnline;
    final long scheduleTime;

    public BackgroundSyncLaunchTask(BackgroundSyncLauncher launcher, boolean scheduleOnline, Context context,
                                    long scheduleTime) {
        this.launcher = launcher;
        this.scheduleOnline = scheduleOnline;
        this.context = context;
        this.scheduleTime = scheduleTime;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        SharedPreferences.Editor prefs =
                ContextUtils.getAppSharedPreferences().edit().putBoolean("bgsync_launch_next_online",
                        scheduleOnline);
        // apply commits to memory at once and writes to disk asynchronously, so later reads in
        // this process already see the new value.
        prefs.apply();
        return null;
    }

    @Override
    protected final void onPostExecute(Object r) {
        if (BackgroundSyncLauncher.isEnabled()) {
            if (scheduleOnline) {
                RecordHistogram.recordBooleanHistogram("BackgroundSync.LaunchTask.ScheduleSuccess", BackgroundSyncLauncher
                        .scheduleLaunchTask(BackgroundSyncLauncher.getScheduler(launcher),
                                scheduleTime
                        )
                );
            } else {
                RecordHistogram.recordBooleanHistogram("BackgroundSync.LaunchTask.CancelSuccess",
                        BackgroundSyncLauncher
                                .removeScheduledTasks(BackgroundSyncLauncher.getScheduler(launcher))
                );
            }
        }
    }

}
