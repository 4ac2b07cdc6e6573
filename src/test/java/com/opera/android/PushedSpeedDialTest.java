package com.opera.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.opera.android.ShadowPushedContentHandler.ShadowPushedSpeedDialHandler;

/** Server-pushed speed dials (job 9.5): the library's calls queue deletions and usage for the server. */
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
    public void dailyContentCheckStartsWithTheBrowserAndRetriesSoonWhenUnanswered() {
        unnamed.AppStart.started(); // the news hosts loaded first: the browser screen waits for them on the main thread
        com.opera.android.browser.CompressionReceiversTest.startBrowser();
        assertTrue(PushedContentHandler$Request.isActive()); // the library sends the request; no pushed-content server answers
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(91)); // three tries time out
        assertFalse(PushedContentHandler$Request.isActive());
        long timer = PushedContentHandler.getInstance(RuntimeEnvironment.getApplication()).prefs.getLong("timer", 0);
        long now = org.robolectric.shadows.ShadowSystem.currentTimeMillis(); // the app's clock
        assertTrue(timer > now && timer < now + java.util.concurrent.TimeUnit.HOURS.toMillis(1)); // minutes, not the next day
    }
}
