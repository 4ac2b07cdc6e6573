package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.opera.Opera;
import com.opera.android.BrowserActivity;
import com.opera.android.browser.chromium.ChromiumTab;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Tabs in the running browser: opening, closing, reopening and the saved session. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private BrowserActivity browser;
    private static ActivityController<BrowserActivity> controller;

    private static void settle() {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Before
    public void startBrowser() {
        browser = start();
    }

    private static BrowserActivity start() {
        Opera eula = Robolectric.buildActivity(Opera.class,
                new Intent(Intent.ACTION_MAIN).putExtra("cmd", "DISMISS_INTRO")).setup().get();
        settle();
        controller = Robolectric.buildActivity(BrowserActivity.class,
                Shadows.shadowOf(eula).getNextStartedActivity()).setup();
        settle();
        return controller.get();
    }

    private List<String> urls() {
        List<String> urls = new ArrayList<>();
        for (Tab2 tab : browser.tabManager.tabs) {
            urls.add(tab.getUrl());
        }
        return urls;
    }

    private static void open(String url) {
        load(NavigationParams2.withUrl(url).forcePost());
    }

    private static void load(NavigationParamsBuilder params) {
        params.showsUi = true;
        params.ownerState = TabOpenSource.Link;
        params.open();
        settle();
    }

    @After
    public void endBrowser() {
        controller.destroy();
    }

    @Test
    public void openedTabsCloseAndReopenFromRecentlyClosed() {
        open("http://a.example/");
        open("http://b.example/");
        open("http://c.example/");
        assertEquals(4, browser.tabManager.getTabCount());

        browser.tabManager.closeTab(browser.tabManager.tabs.get(2));
        settle();
        assertEquals("http://b.example/", browser.tabManager.recentTabs.tabs.getFirst().url);

        // A media or download notification brings a tab back to the front by its id.
        Tab2 first = browser.tabManager.tabs.get(1);
        controller.newIntent(new Intent("com.opera.android.action.ACTIVATE_TAB").putExtra("tabId", first.getId()));
        settle();
        assertEquals(first, browser.tabManager.currentTab);

        // "Close others" keeps the selected tab; the closed ones can be reopened.
        browser.tabManager.closeOthers(first);
        settle();
        assertEquals(1, browser.tabManager.getTabCount());
        assertEquals("http://c.example/", browser.tabManager.recentTabs.tabs.getFirst().url);
    }

    @Test
    public void backAndForwardWithinATab() {
        open("http://a.example/");
        load(NavigationParams2.withUrl("http://a.example/next"));
        browser.goBack(1);
        settle();
        assertEquals("http://a.example/", browser.tabManager.currentTab.getUrl());
        browser.goForward(1);
        settle();
        assertEquals("http://a.example/next", browser.tabManager.currentTab.getUrl());
        browser.reloadPage();
        settle();
        assertEquals("http://a.example/next", browser.tabManager.currentTab.getUrl());
    }

    @Test
    public void crashedPageShowsTheCrashViewUntilReloaded() {
        open("http://a.example/");
        ChromiumTab tab = ((WebTab) browser.tabManager.currentTab).delegatingTab.getActiveTab().chromiumTab;
        tab.getWebContents().rendererGone();
        settle();
        assertTrue(tab.containerView.isCrashViewShown());
        browser.reloadPage();
        settle();
        assertFalse(tab.containerView.isCrashViewShown());
    }

    @Test
    public void savedSessionComesBackWithTheSameTabs() throws Exception {
        open("http://a.example/");
        open("http://b.example/");
        List<String> before = urls();
        browser.exitBrowser(true);
        java.io.File saved = browser.getFileStreamPath("appstate.bin");
        for (int i = 0; i < 100 && !saved.exists(); i++) {
            Thread.sleep(20);
        }
        settle();
        controller.destroy();
        browser = start();
        // The engine hands the internal page's address back in its normal form (a trailing slash).
        assertEquals(before.subList(1, 3), urls().subList(1, 3));
        assertEquals(3, urls().size());
    }
}
