package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import com.opera.android.R;
import com.opera.android.SocialBrowserActivity;
import com.opera.android.analytics.AnalyticsService;
import com.opera.android.op.ShadowOpJNI;
import com.opera.android.webapps.WebappActivity;
import com.opera.android.webapps.WebappLauncherActivity;

/** Adding the current page to the home screen from the menu sends its shortcut: a plain page's starts the browser screen, a web app's the page as a web app. */
@RunWith(RobolectricTestRunner.class)
public class AddToHomescreenTest {
    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
    }

    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers(); // the news hosts' config says social: the launcher hands on to the social layout
    }

    /** The grid menu's "Share to home screen" row, confirmed in its dialog; answers the shortcut sent to the home screen. */
    private static Intent shareToHomeScreen(BaseBrowserActivity browser) {
        SettingsScreenTest.pickFromGridMenu(browser, R.id.social_menu_share_to_home_screen);
        AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        AppStart.idleUntil(() -> !sent.isEmpty() && "com.android.launcher.action.INSTALL_SHORTCUT".equals(sent.get(sent.size() - 1).getAction()));
        return sent.get(sent.size() - 1).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
    }

    /** A plain page's shortcut starts the browser screen that the launcher hands on to, which opens the page in a tab. */
    @Test
    public void plainPagesShortcutOpensItInTheRunningBrowser() {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/plain")));
        Intent shortcut = shareToHomeScreen(browser);
        assertEquals(SocialBrowserActivity.class.getName(), shortcut.getComponent().getClassName());
        int tabs = browser.tabManager.getTabCount();
        browser.onNewIntent(shortcut); // the system hands it to the running screen (singleTask)
        OmniBarSearchTest.settle();
        assertEquals(tabs + 1, browser.tabManager.getTabCount());
        assertEquals("http://example.com/plain", browser.tabManager.currentTab.getUrl());
    }

    @Test
    public void menuAddsThePageWhoseShortcutLaunchesItAsAWebapp() throws Exception {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/home")));
        ShadowOpJNI.manifests.put("http://example.com/home", new long[] { 3, 0, 0xff0000ffL, 0xff203040L });
        Intent shortcut = shareToHomeScreen(browser);

        Intent launch = Shadows.shadowOf(Robolectric.buildActivity(WebappLauncherActivity.class, shortcut).setup().get())
                .getNextStartedActivity();
        assertEquals(WebappActivity.class.getName(), launch.getComponent().getClassName()); // API 21+: one class, a document each
        // The host binds the analytics service that the web app's session reports to (Robolectric binds none itself).
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AnalyticsService.class),
                Robolectric.setupService(AnalyticsService.class).onBind(new Intent()));
        WebappActivity webapp = Robolectric.buildActivity(WebappActivity.class, launch).setup().get();
        AppStart.idleUntil(() -> webapp.getTabController() != null && webapp.getTabController().currentTab != null);
        assertEquals("http://example.com/home", webapp.getTabController().currentTab.getUrl());
        assertEquals(3, launch.getIntExtra("org.opera.browser.webapp_display_mode", -1));
    }
}
