package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.util.Collections;

import com.opera.android.settings.UserSettingsContentProvider;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import com.opera.android.R;
import com.opera.android.background_services.BackgroundServices;
import com.opera.android.custom_views.OperaSwitch;

/** The clipboard search banner: copied text is offered while the setting is on, and not when off. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardSearchBannerTest {
    @org.junit.BeforeClass
    public static void servers() throws Exception {
        AppStart.servers(); // the settings screen is opened from the social layout's grid menu, which the news hosts' config chooses
    }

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
        // Its Settings button shows the banner's switch, which says what it turns on.
        android.view.View banner = ((ShadowWindowManagerImpl) Shadow.extract(RuntimeEnvironment.getApplication()
                .getSystemService(Context.WINDOW_SERVICE))).getViews().get(0);
        // It lies over other apps' screens: its words stand on an opaque ground of its own.
        assertEquals(255, android.graphics.Color.alpha(((android.graphics.drawable.ColorDrawable) banner.getBackground()).getColor()));
        banner.findViewById(R.id.edit_cancel_button).performClick();
        assertEquals("Search copied text", ((android.widget.TextView) banner.findViewById(R.id.toggle)).getText().toString());
    }

    @Test
    public void tappedBannerOpensTheCopiedAddress() {
        assertEquals(1, bannersAfterCopy(true, "http://example.com/copied"));
        Application app = RuntimeEnvironment.getApplication();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        windows.getViews().get(0).findViewById(R.id.clipboard_search_text).performClick();
        assertEquals(0, windows.getViews().size());
        // The address opens in a tab of the browser, which the launcher hands the banner's intent to.
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(Shadows.shadowOf(app).getNextStartedActivity());
        assertTrue(AppStart.idleUntil(() -> browser.tabManager.tabs.stream().anyMatch(tab -> "http://example.com/copied".equals(tab.getUrl()))));
    }

    @Test
    public void tappedBannerSearchesTheCopiedText() throws Exception {
        assertEquals(1, bannersAfterCopy(true, "red fox"));
        ShadowWindowManagerImpl windows = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        android.widget.TextView offer = windows.getViews().get(0).findViewById(R.id.clipboard_search_text);
        assertEquals("Search for red fox", offer.getText().toString());
        offer.performClick();
        OmniBarSearchTest.pushEngines(); // the engines the pushed-content channel gives
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(AppStart.idleUntil(() -> browser.tabManager.tabs.stream().anyMatch(tab -> "https://find.example/search?q=red+fox".equals(com.opera.android.browser.BrowserUtils.getRendererUrl(tab.getUrl())))));
    }

    @Test
    public void copiedTextIsNotOfferedWhenOff() {
        assertEquals(0, bannersAfterCopy(false, "red fox"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void settingsSwitchAsksForTheOverlayPermissionThenTurnsTheBannerOnAndOff() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        OmniBarSearchTest.pushEngines(); // the settings screen names the default engine
        OperaSwitch banner = (OperaSwitch) SettingsScreenTest.openSettings(browser).findViewById(R.id.pref_key_global_search_enable);
        Shadows.shadowOf(browser.getApplication()).clearStartedServices();
        SettingsScreenTest.flip(banner);
        Intent asked = Shadows.shadowOf(browser).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertFalse(AppServices.getSettings().getBoolean("enable_search_widget"));
        // The user lets the app draw over others and comes back: the banner is on, and its service started.
        ShadowSettings.setCanDrawOverlays(true);
        Shadows.shadowOf(browser).receiveResult(asked, Activity.RESULT_OK, null);
        assertTrue(AppServices.getSettings().getBoolean("enable_search_widget"));
        assertEquals(BackgroundServices.class.getName(),
                Shadows.shadowOf(browser.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(banner.isChecked());
        SettingsScreenTest.flip(banner);
        assertFalse(AppServices.getSettings().getBoolean("enable_search_widget"));
        assertFalse(banner.isChecked());
    }

    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
        // The news config load that each application starts ends in it, so that none is left waiting for the next.
        AppStart.idleUntil(() -> NewsFeedManager.getInstance().loaded);
    }
}
