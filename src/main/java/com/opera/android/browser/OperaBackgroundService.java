/*
 * Wakes the app for scheduled GCM network manager tasks. onRunTask logs the wake-up and posts the
 * task's work to the UI thread, and onInitializeTasks reschedules tasks. launchBrowser starts
 * browser startup with a callback bound to the service, but returns early while
 * BackgroundSyncLauncher reports it is running.
 */
package com.opera.android.browser;

import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;
import com.opera.android.OperaApplication;

import java.util.Date;

import org.chromium.base.ThreadUtils;

import unnamed.AppInfo;
import unnamed.AppServices;
import unnamed.BackgroundStartCallback;
import unnamed.BackgroundTaskRunnable;
import unnamed.BrowserStartupManager;
import unnamed.ChromiumLog;

public class OperaBackgroundService extends GcmTaskService {
    public static void launchBrowser(final OperaBackgroundService service) {
        if (BackgroundSyncLauncher.isRunning()) {
            return;
        }
        ChromiumLog.log("BackgroundService", "Launching browser", new Object[0]);
        AppInfo.initCommandLine(((OperaApplication) AppServices.getContext()).commandLine);
        BrowserStartupManager.requestStartup(new BackgroundStartCallback(service));
    }

    @Override
    public final int onRunTask(final TaskParams taskParams) {
        ChromiumLog.log("BackgroundService", "[" + taskParams.getTag() + "] Woken up at " + new Date().toString(), new Object[0]);
        ThreadUtils.runOnUiThread(new BackgroundTaskRunnable(this, taskParams, this));
        // Returns 0 (success) right away, because the real work runs later on the UI thread and
        // its outcome is not reported here.
        return 0;
    }

    @Override
    public final void onInitializeTasks() {
        BackgroundSyncLauncher.scheduleTasks(this);
    }
}
