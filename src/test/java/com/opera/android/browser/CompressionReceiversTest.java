/*
 * Tests the broadcast receivers that other apps use to read and set data savings, the settings
 * content provider, and the compression client's id and hello headers. Each test first starts the
 * browser through startBrowser, which waits for the engine and then lets the main looper run.
 * Broadcasts go through send, which shares its answer with the test through the result field.
 */
package com.opera.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import unnamed.BaseBrowserActivity;
import com.opera.android.op.OpJNI;
import com.opera.android.op.ShadowOpJNI;
import com.opera.android.op.StringList;
import com.opera.android.op.TurboDelegate;
import com.opera.android.settings.UserSettingsContentProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppServices;

/** Data savings from other apps and the settings provider for other processes. */
@RunWith(RobolectricTestRunner.class)
public class CompressionReceiversTest {
    /**
     * Set by the final receiver of the latest ordered broadcast; send clears it first, so a
     * broadcast that never reaches that receiver gives null rather than an earlier answer.
     */
    private Bundle result;

    /**
     * Sends an ordered broadcast to the given receiver class. The initial code is RESULT_CANCELED,
     * so the check in the final receiver passes only if the tested receiver set RESULT_OK.
     */
    private Bundle send(Class<?> receiver, Intent intent) {
        Context app = RuntimeEnvironment.getApplication();
        result = null;
        app.sendOrderedBroadcast(intent.setComponent(new ComponentName(app, receiver)), null,
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent i) {
                        assertEquals(Activity.RESULT_OK, getResultCode());
                        // With true, an empty bundle is made when the receiver set no extras, so
                        // callers read false or 0 rather than failing on null.
                        result = getResultExtras(true);
                    }
                }, null, Activity.RESULT_CANCELED, null, null);
        // Delivery happens on the main looper, so it has to run before the result can be read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    /**
     * Gives only the activity. Its controller is not kept, so the activity is not destroyed here.
     */
    public static <T extends BaseBrowserActivity> T startBrowser() {
        return CompressionReceiversTest.<T>startBrowserController().get();
    }

    /** Starts the app as the launcher does (intro dismissed) and the browser it hands over to. */
    public static <T extends BaseBrowserActivity> ActivityController<T> startBrowserController() {
        // A device has an Android id (the platform layer reads it); the sandbox has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a18test0device01");
        // The Android id has to be stored before setup, because the platform layer reads it while
        // the browser starts.
        ActivityController<T> browser = unnamed.AppStart.<T>browser(new Intent(Intent.ACTION_MAIN)).setup();
        // The browser is set up once the engine has started: its library loads on a pool thread.
        unnamed.AppStart.idleUntil(() -> browser.get().activityState.started);
        settle();
        return browser;
    }

    /**
     * Runs 30 steps of 100 ms each, which is three seconds of main looper time, so that delayed
     * work posted during start also runs.
     */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void turboSetTurnsCompressionOnAndTurboViewReportsIt() {
        startBrowser();
        // Data savings start off, so the first report is false.
        assertFalse(send(TurboViewReceiver.class, new Intent()).getBoolean("IS_TURBO_ON"));
        send(TurboSetReceiver.class, new Intent().putExtra("TURBO_SETTING", true));
        assertTrue(AppServices.getSettings().getBoolean("compression"));
        Bundle view = send(TurboViewReceiver.class, new Intent());
        assertTrue(view.getBoolean("IS_TURBO_ON"));
        assertEquals(0L, view.getLong("TURBO_SAVED_BYTES"));
    }

    @Test
    public void settingsProviderStoresAnotherCallersValueAndAnswersIt() {
        Context app = RuntimeEnvironment.getApplication();
        startBrowser();
        android.net.Uri textWrap = UserSettingsContentProvider.buildUri(app, "text_wrap", "int");
        ContentValues values = new ContentValues();
        values.put("text_wrap", 0);
        // The first update changes the stored value and counts one row. The same value sent again
        // counts none.
        assertEquals(1, app.getContentResolver().update(textWrap, values, null, null));
        assertEquals(0, app.getContentResolver().update(textWrap, values, null, null));
        Cursor cursor = app.getContentResolver().query(textWrap, null, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals(0, cursor.getInt(0));
    }

    @Test
    public void compressionClientIdIsStoredAndItsHelloHeadersLeaveTheCookieOut() {
        startBrowser();
        TurboDelegate client = ShadowOpJNI.turboDelegate();
        // Delivers the client id as the native side would report it through the director callback.
        // The delegate then stores it in the settings.
        OpJNI.SwigDirector_TurboDelegate_OnTurboClientId(client, "client-7");
        assertEquals("client-7", AppServices.getSettings().getString("turbo_client_id"));
        StringList headers = client.GetHelloHeaders(false);
        List<String> names = new ArrayList<>();
        // The header list alternates name and value, so names sit at the even indices; for
        // example, a list of phone_ua followed by its value gives the names list phone_ua.
        for (int i = 0; i < headers.size(); i += 2) {
            names.add(headers.get(i));
        }
        assertTrue(names.contains("phone_ua"));
        assertFalse(names.contains("cookie"));
    }
}
