package com.opera.android.browser;

import android.content.Context;

import org.chromium.base.ContextUtils;
import org.chromium.base.annotations.CalledByNative;

import unnamed.BackgroundSyncLaunchCallback;
import unnamed.BackgroundSyncLaunchTask;
import unnamed.TaskScheduler;

/**
 * Wakes the browser for web pages' background sync: while the browser runs, the engine asks for a
 * launch when the device is next online; the wish is kept under "bgsync_launch_next_online" and
 * the "BackgroundSync Event" task of OperaBackgroundService starts the browser when it is due.
 */
public final class BackgroundSyncLauncher {
    static final String TASK_TAG = "BackgroundSync Event";
    private static BackgroundSyncLauncher instance;
    private final TaskScheduler scheduler;

    private BackgroundSyncLauncher(Context context) {
        this.scheduler = TaskScheduler.getInstance(context);
    }

    @CalledByNative
    static BackgroundSyncLauncher create(Context context) {
        instance = new BackgroundSyncLauncher(context);
        return instance;
    }

    @CalledByNative
    void destroy() {
        instance = null;
    }

    /** The browser is running: a launcher exists only while it does. */
    public static boolean isRunning() {
        return instance != null;
    }

    /** Scheduling needs the task service, which the scheduler always offers here. */
    public static boolean isEnabled() {
        return true;
    }

    public static TaskScheduler getScheduler(BackgroundSyncLauncher launcher) {
        return launcher.scheduler;
    }

    @CalledByNative
    void launchBrowserIfStopped(boolean shouldLaunch, long minDelayMs) {
        new BackgroundSyncLaunchTask(this, shouldLaunch, ContextUtils.getApplicationContext(), minDelayMs).execute();
    }

    public static boolean scheduleLaunchTask(TaskScheduler scheduler, long minDelayMs) {
        scheduler.schedule(TASK_TAG, OperaBackgroundService.class, minDelayMs);
        return true;
    }

    public static boolean removeScheduledTasks(TaskScheduler scheduler) {
        scheduler.cancelTask(TASK_TAG, OperaBackgroundService.class);
        return true;
    }

    /** The task service lost its tasks (as after a reboot): the launch is scheduled again if it is wanted. */
    public static void scheduleTasks(Context context) {
        BackgroundSyncLaunchCallback callback = new BackgroundSyncLaunchCallback(context, TaskScheduler.getInstance(context));
        callback.onResult(ContextUtils.getAppSharedPreferences().getBoolean("bgsync_launch_next_online", false));
    }
}
