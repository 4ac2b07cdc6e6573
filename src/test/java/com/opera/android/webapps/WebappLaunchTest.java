package com.opera.android.webapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

import com.opera.android.OperaApplication;
import com.opera.android.R;
import com.opera.android.op.DownloadItem;
import com.opera.android.op.ShadowOpJNI;
import com.opera.android.analytics.AnalyticsService;
import com.opera.android.browser.obml.Platform;

import java.io.File;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.AppInfo;
import unnamed.AppStart;
import unnamed.DownloadEntry;
import unnamed.Tab;

/** A web app's home-screen shortcut starts it through the launcher in its own activity, with its address. */
@RunWith(RobolectricTestRunner.class)
public class WebappLaunchTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    private static Intent launch(int displayMode) {
        AppInfo.addShortcut("Notes", Uri.parse("http://example.com/notes"), true,
                Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888), displayMode, 0, 0xff0000ffL, 0xff203040L, "Notes", "Notes");
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent shortcut = sent.get(sent.size() - 1).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);

        WebappLauncherActivity launcher = Robolectric.buildActivity(WebappLauncherActivity.class, shortcut).setup().get();
        return Shadows.shadowOf(launcher).getNextStartedActivity();
    }

    private static ActivityController<WebappActivity> created(int displayMode) {
        // The host binds the analytics service that the web app's session reports to (Robolectric binds none itself).
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AnalyticsService.class),
                Robolectric.setupService(AnalyticsService.class).onBind(new Intent()));
        return Robolectric.buildActivity(WebappActivity.class, launch(displayMode)).create();
    }

    private static WebappActivity start(int displayMode) {
        return created(displayMode).start().postCreate(null).resume().visible().get();
    }

    /** Display mode 4: the splash in the app's background colour, the status bar in its theme colour, fullscreen, the page in its own tab. */
    @Test
    public void webappRunsStandaloneWithItsColoursAndFullscreen() {
        ActivityController<WebappActivity> controller = created(4);
        View splash = (View) controller.get().findViewById(R.id.webapp_splash_screen_title).getParent();
        assertEquals(0xff203040, ((ColorDrawable) splash.getBackground()).getColor());
        WebappActivity webapp = controller.start().postCreate(null).resume().visible().get();
        assertEquals(0xff000099, webapp.getWindow().getStatusBarColor()); // the theme colour, darker
        AppStart.idleUntil(() -> webapp.getTabController() != null && webapp.getTabController().currentTab != null);
        assertEquals("http://example.com/notes", webapp.getTabController().currentTab.getUrl());
        assertTrue((webapp.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The page has painted: the splash is gone.
        assertTrue(AppStart.idleUntil(() -> splash.getParent() == null));
    }

    /** The web app's start starts the engine's platform, whose statistics drain the page-load counters, as the browser screen's start does: their storage is open with no browser screen in the process. */
    @Test
    public void webappStartOpensThePageLoadCountersThePlatformDrains() {
        WebappActivity webapp = start(3);
        AppStart.idleUntil(() -> webapp.getTabController() != null && webapp.getTabController().currentTab != null);
        assertTrue(Platform.getStorage() != null); // the platform has started
        assertNull(Platform.drainCounters());
    }

    /** A download that the web app's page starts is the web app's own: it starts at once, with no question, and completes. */
    @Test
    public void webappTabDownloadStartsAtOnceAndCompletes() throws Exception {
        WebappActivity webapp = start(3);
        AppStart.idleUntil(() -> webapp.getTabController() != null && webapp.getTabController().currentTab != null);
        java.lang.reflect.Field tab = WebappActivity.class.getDeclaredField("webappTab");
        tab.setAccessible(true);
        stubs.server.StubServer server = new stubs.server.StubServer(); // the page's own server
        server.route("GET", "/notes.txt", request -> stubs.server.StubServer.Response.ok("note"));
        DownloadItem item = ShadowOpJNI.startDownload(((Tab) tab.get(webapp)).chromiumTab.getWebContents(), server.url() + "notes.txt");
        ShadowOpJNI.progress(item, 4);
        List<DownloadEntry> downloads = ((OperaApplication) webapp.getApplication()).getScopeManager().downloads.downloads;
        AppStart.idleUntil(() -> !downloads.isEmpty() && downloads.get(0).isComplete());
        assertEquals(1, downloads.size());
        assertTrue(downloads.get(0).isComplete());
        assertTrue(new File(downloads.get(0).getUri().getPath()).exists()); // in the downloads folder, with no confirmation
        assertEquals(100, webapp.getTabController().currentTab.getProgress());
    }
}
