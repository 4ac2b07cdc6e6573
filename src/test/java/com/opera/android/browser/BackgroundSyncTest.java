/*
 * Runs a background-sync round trip. A launcher created for the application records a wish to
 * start the browser when next online and schedules an alarm for it. The launcher is then
 * destroyed, and the alarm's intent is handed to OperaBackgroundService, which must start the
 * engine. The launcher has to be destroyed before the intent is delivered, so that the engine is
 * seen as not started beforehand.
 */
package com.opera.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.chromium.base.ContextUtils;
import org.chromium.content.browser.BrowserStartupController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.AppStart;

/** Web background sync: the engine's wish to run when next online starts the browser again once it has stopped. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncTest {
    @Test
    public void launchWishedByTheEngineStartsTheStoppedBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        BackgroundSyncLauncher launcher = BackgroundSyncLauncher.create(app);
        launcher.launchBrowserIfStopped(true, 0);
        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The alarm is not in place right after the call, so the test runs the looper until one is
        // scheduled.
        AppStart.idleUntil(() -> alarms.peekNextScheduledAlarm() != null);
        assertTrue(ContextUtils.getAppSharedPreferences().getBoolean("bgsync_launch_next_online", false));
        launcher.destroy(); // the browser stops

        BrowserStartupController engine = BrowserStartupController.get(app);
        assertFalse(engine.startupDone);
        // The saved intent of the alarm's pending intent is the one the system would deliver when
        // the alarm is due.
        Intent due = Shadows.shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals("BackgroundSync Event", due.getStringExtra("tag"));
        // The service is created and given the due intent with flags 0 and start id 1, as a start
        // by the alarm would do.
        Robolectric.buildService(OperaBackgroundService.class, due).create().startCommand(0, 1);
        AppStart.idleUntil(() -> engine.startupDone);
        assertTrue(engine.startupDone);
    }
}
