/*
 * Sends the system broadcasts that start the app's background work and checks what follows through
 * Robolectric's shadows. The scheduled alarms are read as the actions of their PendingIntents, and
 * the started services as class name and action. Boot completion schedules the STATS and NEWS_BAR
 * task alarms itself. A package replacement first starts UpdateLibraryService, and the same alarms
 * appear only after it runs. WRAP_CONTEXT starts HandlerService, which goes to the foreground and,
 * after five seconds of looper time, starts four services in a fixed order. The last test runs
 * NewsFeedService's PUSH_DATA and waits for the upload request on the stub server.
 */
package com.opera.android.phantom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.opera.android.analytics.AnalyticsService;
import com.opera.android.dashboard.newsfeed.newsbar.NewsBarService;
import com.opera.android.dashboard.newsfeed.statistic.NewsFeedService;
import com.opera.android.phantom.service.AuxService;
import com.opera.android.phantom.service.HandlerService;
import com.opera.android.phantom.service.UpdateLibraryService;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import stubs.server.StubServer;

import unnamed.AppStart;
import unnamed.FeedTracker;

/** The alarm-driven and foreground-service tasks, as the system's broadcasts start them. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {
    /**
     * Prefix of every task alarm action; the task name is appended, as in TASK + "STATS".
     */
    private static final String TASK = "com.opera.android.phantom.receiver.ACTION_ALARM_FOR_TASK_";

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    /**
     * Lists the action of the saved intent behind each scheduled alarm, in the shadow's order, so
     * the assertions check order as well as content.
     */
    private List<String> scheduledAlarms() {
        List<String> actions = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm
                : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            actions.add(shadowOf(alarm.operation).getSavedIntent().getAction());
        }
        return actions;
    }

    /**
     * Drains the started-service queue, so a second call sees only later starts; an intent with no
     * action shows as "null" through string concatenation.
     */
    private List<String> startedServices() {
        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(i.getComponent().getClassName() + " " + i.getAction());
        }
        return started;
    }

    @Test
    public void bootCompletedSchedulesEveryTaskAlarm() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // STATS must come before NEWS_BAR.
        assertEquals(List.of(TASK + "STATS", TASK + "NEWS_BAR"), scheduledAlarms());
    }

    @Test
    public void packageReplacedUpdatesTheLibraryAndThenReschedules() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        shadowOf(Looper.getMainLooper()).idle();
        // The replacement schedules no alarm itself; it starts UpdateLibraryService, which the
        // test must run by hand.
        Intent request = shadowOf(app).getNextStartedService();
        assertEquals(UpdateLibraryService.class.getName(), request.getComponent().getClassName());
        Robolectric.buildService(UpdateLibraryService.class, request).create().startCommand(0, 1);
        // The engine's start-up loads the library on a pool thread and answers on the main one.
        unnamed.AppStart.idleUntil(() -> !scheduledAlarms().isEmpty());
        // The same actions, in the same order, as after boot.
        assertEquals(List.of(TASK + "STATS", TASK + "NEWS_BAR"), scheduledAlarms());
    }

    @Test
    public void wrapContextRunsTheTasksInTheForegroundService() {
        // Sets the shadow clock to the present time, so the service reads a present-day time.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        // setPackage limits the broadcast to this app's own receivers.
        app.sendBroadcast(new Intent("com.opera.android.browser.WRAP_CONTEXT").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(HandlerService.class.getName(), start.getComponent().getClassName());
        // Robolectric does not run the started service, so the test creates it and delivers the
        // start; by then it must have called startForeground.
        HandlerService service = Robolectric.buildService(HandlerService.class, start).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // Five seconds of main-looper time let the service's delayed work run; AuxService is
        // started with no action, hence " null".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of(AuxService.class.getName() + " null",
                AnalyticsService.class.getName() + " com.opera.android.browser.PUSH_DATA",
                NewsFeedService.class.getName() + " com.opera.android.dashboard.newsfeed.PUSH_DATA",
                NewsBarService.class.getName() + " com.opera.android.newsbar.REFRESH_DATA"), startedServices());
    }

    /** The news feed's PUSH_DATA loads the feed config and uploads the feed session's events to the news server. */
    @Test
    public void newsFeedPushDataUploadsTheFeedSessionEvents() throws Exception {
        // servers() is called again here for its stub server, whose log records each request.
        StubServer server = AppStart.servers().server;
        AppStart.started(); // the news hosts and device id of this test's application, as its start leaves them
        // A resume and pause of the feed tracker leave a session whose events the push sends.
        FeedTracker.getInstance().onResume();
        FeedTracker.getInstance().onPause();
        // The config load and the POST both happen after startCommand returns, so the wait below
        // polls the log, and the log is the failure message.
        Robolectric.buildService(NewsFeedService.class, new Intent("com.opera.android.dashboard.newsfeed.PUSH_DATA"))
                .create().startCommand(0, 1);
        // Waits for the request itself (config, then upload, over the io threads and the main loop).
        assertTrue(server.log.toString(), AppStart.idleUntil(() -> server.log.contains("POST /log_session_events")));
    }
}
