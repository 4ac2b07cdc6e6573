package com.opera.android.webapps;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.AppInfo;

/** A web app's home-screen shortcut starts it through the launcher in its own activity, with its address. */
@RunWith(RobolectricTestRunner.class)
public class WebappLaunchTest {
    @Test
    public void shortcutLaunchesTheWebappStandalone() {
        AppInfo.addShortcut("Notes", Uri.parse("http://example.com/notes"), true,
                Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888), 3, 0, 0xff336699L, 0xffffffffL, "Notes", "Notes");
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent shortcut = sent.get(sent.size() - 1).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);

        WebappLauncherActivity launcher = Robolectric.buildActivity(WebappLauncherActivity.class, shortcut).setup().get();
        Intent launch = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(WebappActivity.class.getName(), launch.getComponent().getClassName());

        assertEquals("http://example.com/notes", launch.getStringExtra("org.opera.browser.webapp_url"));
        assertEquals(3, launch.getIntExtra("org.opera.browser.webapp_display_mode", -1));
    }
}
