package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;

import com.opera.android.settings.UserSettingsContentProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import com.opera.android.background_services.BackgroundServices;

/** The clipboard search banner: copied text is offered while the setting is on, and not when off. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardSearchBannerTest {

    private static int bannersAfterCopy(boolean enabled, String text) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.pid = android.os.Process.myPid();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        // Stored through the settings provider, as the banner's own switch stores it.
        ContentValues value = new ContentValues();
        value.put("enable_search_widget", enabled ? 1 : 0);
        app.getContentResolver().update(
                UserSettingsContentProvider.buildUri(app, "enable_search_widget", "int"), value, null, null);

        BackgroundServices.start(app);
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        Robolectric.buildService(BackgroundServices.class, started).create().startCommand(0, 1);
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("copied", text));
        OmniBarSearchTest.settle();
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews().size();
    }

    @Test
    public void copiedTextIsOfferedWhenOn() {
        assertEquals(1, bannersAfterCopy(true, "red fox"));
    }

    @Test
    public void copiedTextIsNotOfferedWhenOff() {
        assertEquals(0, bannersAfterCopy(false, "red fox"));
    }
}
