package com.opera.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.opera.android.ShadowPushedContentHandler.ShadowPushedSpeedDialHandler;

/** Server-pushed speed dials: the library's calls queue deletions and usage for the server. */
@RunWith(RobolectricTestRunner.class)
public class PushedSpeedDialTest {
    @org.junit.BeforeClass
    public static void servers() throws Exception {
        unnamed.AppStart.servers();
    }

    private static void callFromLibrary(PushedContentHandler handler, String name, Object... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, int.class);
        Method method = PushedContentHandler.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        method.invoke(handler, args);
    }

    @Test
    public void deletedPushedSpeedDialsAreReportedUntilCleared() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PushedContentHandler handler = PushedContentHandler.getInstance(app);
        assertSame(handler, ShadowPushedContentHandler.handler);

        callFromLibrary(handler, "queueSpeedDialDelete", 7);
        callFromLibrary(handler, "queueSpeedDialDelete", 9);
        callFromLibrary(handler, "incrementUsage");
        assertArrayEquals(new int[] { 7, 9 }, ShadowPushedSpeedDialHandler.clearedHeader);
        assertEquals(1, ShadowPushedSpeedDialHandler.usageHeader);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[7,9]", app.getSharedPreferences("pushed speed dials", 0).getString("delete_queue", null));

        // Once the server has taken the deletions, the library clears them.
        callFromLibrary(handler, "clearSpeedDials");
        assertEquals(0, ShadowPushedSpeedDialHandler.clearedHeader.length);
        assertEquals("[]", app.getSharedPreferences("pushed speed dials", 0).getString("delete_queue", null));
    }

    @Test
    public void dailyContentCheckStartsWithTheBrowserAndWaitsUntilTomorrowWhenAnswered() {
        unnamed.AppStart.started(); // the news hosts loaded first: the browser screen waits for them on the main thread
        com.opera.android.browser.CompressionReceiversTest.startBrowser();
        // The library sends the request to the pushed-content server stand-in, which answers.
        SharedPreferences prefs = PushedContentHandler.getInstance(RuntimeEnvironment.getApplication()).prefs;
        long now = org.robolectric.shadows.ShadowSystem.currentTimeMillis(); // the app's clock
        long day = java.util.concurrent.TimeUnit.DAYS.toMillis(1);
        // Answered, the next check is at the next UTC midnight (unanswered, five minutes on).
        assertTrue(unnamed.AppStart.idleUntil(() -> prefs.getLong("timer", 0) >= (now / day + 1) * day));
        assertFalse(PushedContentHandler$Request.isActive());
    }
}
