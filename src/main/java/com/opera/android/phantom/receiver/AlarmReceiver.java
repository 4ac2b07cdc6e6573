/*
 * Schedules and runs periodic background tasks, one per RefreshPolicy constant, using only
 * broadcasts aimed at this receiver. App start, boot and the end of a library update each set an
 * elapsed-realtime alarm for every policy. When a task alarm fires, on API 23 and later the
 * receiver first waits for an internet-capable network through a PendingIntent network callback;
 * on older versions it runs the task at once. Running a task starts the matching service and sets
 * the next alarm one period later. The system-held PendingIntents act as the shared state: looking
 * one up with FLAG_NO_CREATE tells whether a task, or a library update, is still pending.
 */
package com.opera.android.phantom.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.SystemClock;

import com.opera.android.analytics.AnalyticsService;
import com.opera.android.dashboard.newsfeed.newsbar.NewsBarService;
import com.opera.android.dashboard.newsfeed.statistic.NewsFeedService;
import com.opera.android.phantom.service.UpdateLibraryService;

import unnamed.RefreshPolicy;

public class AlarmReceiver extends BroadcastReceiver {

    private static final String ACTION_APPLICATION_START =
            "com.opera.android.phantom.ACTION_APPLICATION_START";
    private static final String ACTION_LIBRARY_UPDATED =
            "com.opera.android.phantom.receiver.ACTION_LIBRARY_UPDATED";
    /**
     * The policy's enum name is appended to this prefix, for example the prefix followed by
     * "STATS", and onReceive parses it back with Enum.valueOf.
     */
    private static final String ACTION_ALARM_FOR_TASK_PREFIX =
            "com.opera.android.phantom.receiver.ACTION_ALARM_FOR_TASK_";
    /**
     * A separate prefix gives each task a second PendingIntent slot that exists only while the
     * task waits for connectivity.
     */
    private static final String ACTION_CONNECTION_AVAILABLE_FOR_TASK_PREFIX =
            "com.opera.android.phantom.receiver.ACTION_CONNECTION_AVAILABLE_FOR_TASK_";

    /**
     * Every PendingIntent here uses request code 0 and the same explicit component, so two of them
     * match only when their action strings match. Each distinct action is therefore one
     * independent slot. Flags 0 create the slot or reuse it, and FLAG_NO_CREATE returns null when
     * it does not exist, which makes it usable as a pending check.
     */
    private static PendingIntent getBroadcastForAction(Context context, String action,
                                                       int flags) {
        Intent i = new Intent(action);
        i.setClass(context, AlarmReceiver.class);
        return PendingIntent.getBroadcast(context, 0, i, flags);
    }

    private static PendingIntent getTaskAlarmIntent(Context context, RefreshPolicy policy,
                                                    int flags) {
        return getBroadcastForAction(context,
                ACTION_ALARM_FOR_TASK_PREFIX + policy.name(),
                flags);
    }

    private static PendingIntent getConnectionAvailableIntent(Context context,
                                                              RefreshPolicy policy,
                                                              int flags) {
        return getBroadcastForAction(context,
                ACTION_CONNECTION_AVAILABLE_FOR_TASK_PREFIX + policy.name(),
                flags);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_APPLICATION_START.equals(action)) {
                // On app start, policies that are not exact wait a full period and the others wait
                // their initial delay; see scheduleAllTasks.
                scheduleAllTasks(context, true);
            } else if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
                scheduleAllTasks(context, false);
            } else if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(action)) {
                // The library update runs first, and UpdateLibraryService sends this PendingIntent
                // when it finishes, so it comes back here as ACTION_LIBRARY_UPDATED. While the
                // PendingIntent exists, runTaskUpdate skips every task.
                PendingIntent pendingIntent =
                        getBroadcastForAction(context, ACTION_LIBRARY_UPDATED, 0);
                UpdateLibraryService.requestUpdate(context, pendingIntent);
            } else if (ACTION_LIBRARY_UPDATED.equals(action)) {
                PendingIntent pendingIntent =
                        getBroadcastForAction(context, ACTION_LIBRARY_UPDATED, 0);
                // Cancelling clears the marker so that runTaskUpdate's FLAG_NO_CREATE check
                // returns null again, and then all tasks are scheduled with their initial delays.
                pendingIntent.cancel();
                scheduleAllTasks(context, false);
            } else if (action.startsWith(ACTION_ALARM_FOR_TASK_PREFIX)) {
                String name = action.substring(ACTION_ALARM_FOR_TASK_PREFIX.length());
                // A suffix that names no RefreshPolicy constant makes Enum.valueOf throw
                // IllegalArgumentException.
                RefreshPolicy policy = Enum.valueOf(RefreshPolicy.class, name);

                PendingIntent intentAlarm = getTaskAlarmIntent(context, policy, 0);
                // A PendingIntent stays alive after its alarm fires. Without this cancel,
                // scheduleTaskAlarm would still see it as pending and never set the next alarm.
                intentAlarm.cancel();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Run the task once an internet connection is available.
                    ConnectivityManager connectivityManager =
                            (ConnectivityManager) context.getSystemService(
                                    Context.CONNECTIVITY_SERVICE);
                    NetworkRequest request = new NetworkRequest.Builder()
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .build();
                    PendingIntent callbackIntent = getConnectionAvailableIntent(context, policy, 0);
                    // While this callback PendingIntent exists, scheduleTaskAlarm treats the task
                    // as already scheduled. The broadcast arrives on the prefix branch below.
                    connectivityManager.registerNetworkCallback(request, callbackIntent);
                } else {
                    runTaskUpdate(context, policy);
                }
            } else if (action.startsWith(ACTION_CONNECTION_AVAILABLE_FOR_TASK_PREFIX)) {
                String name = action.substring(ACTION_CONNECTION_AVAILABLE_FOR_TASK_PREFIX.length());
                RefreshPolicy policy = Enum.valueOf(RefreshPolicy.class, name);

                PendingIntent callbackIntent = getConnectionAvailableIntent(context, policy, 0);
                // The cancel must come before runTaskUpdate, because scheduleTaskAlarm refuses to
                // set an alarm while this slot exists.
                callbackIntent.cancel();

                runTaskUpdate(context, policy);
            }
        }
    }

    private static void startServiceWithAction(Context context, Class<?> service, String action) {
        Intent intent = new Intent(action);
        // Explicit component on the application context, so the intent reaches only the named
        // service class.
        intent.setClass(context.getApplicationContext(), service);
        context.startService(intent);
    }

    private static void runTaskUpdate(Context context, RefreshPolicy policy) {
        // A pending library update blocks both the task and its rescheduling. The
        // ACTION_LIBRARY_UPDATED branch later reschedules every task.
        boolean updatePending = getBroadcastForAction(context, ACTION_LIBRARY_UPDATED,
                PendingIntent.FLAG_NO_CREATE)
                != null;
        if (!updatePending) {
            switch (policy) {
                case STATS:
                    startServiceWithAction(context, AnalyticsService.class,
                            "com.opera.android.browser.PUSH_DATA");
                    startServiceWithAction(context, NewsFeedService.class,
                            "com.opera.android.dashboard.newsfeed.PUSH_DATA");
                    break;
                case NEWS_BAR:
                    startServiceWithAction(context, NewsBarService.class,
                            "com.opera.android.newsbar.REFRESH_DATA");
                    break;
                default:
                    break;
            }
            // The next run comes periodMs from now. A period of 3,600,000 ms would, for example,
            // fire one hour later.
            scheduleTaskAlarm(context, policy, policy.periodMs);
        }
    }

    private static void scheduleTaskAlarm(Context context, RefreshPolicy policy, long delayMs) {
        context.getApplicationContext();
        // Skip if an alarm or a wait for connectivity is already pending for this task.
        boolean exactAlarmInFuturePending = null != getTaskAlarmIntent(context, policy,
                PendingIntent.FLAG_NO_CREATE);
        boolean inexactAlarmInFuturePending =
                null != getConnectionAvailableIntent(context, policy,
                        PendingIntent.FLAG_NO_CREATE);
        // An alarm is set only when neither the task alarm nor the connectivity wait is pending,
        // so repeated app starts or boots never stack duplicate alarms.
        if (!exactAlarmInFuturePending && !inexactAlarmInFuturePending) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // ELAPSED_REALTIME counts from boot, including sleep, and does not wake the device.
            // For example, now = 10,000 and delay = 60,000 give a due time of 70,000. Such alarms
            // do not survive a reboot, which is why BOOT_COMPLETED reschedules.
            long alarmDueTime = SystemClock.elapsedRealtime() + delayMs;
            alarmManager.set(AlarmManager.ELAPSED_REALTIME, alarmDueTime,
                    getTaskAlarmIntent(context, policy, 0));
        }
    }

    private static void scheduleAllTasks(Context context, boolean applicationStart) {
        for (RefreshPolicy policy : RefreshPolicy.values()) {
            // periodMs is used only when applicationStart is true and the policy is not exact. A
            // boot, or an exact policy, uses initialDelayMs.
            scheduleTaskAlarm(context, policy,
                    applicationStart && !policy.exact ? policy.periodMs : policy.initialDelayMs);
        }
    }
}
