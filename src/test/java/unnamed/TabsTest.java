package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.opera.android.R;
import com.opera.android.browser.chromium.ChromiumTab;
import com.opera.android.browser.obml.Platform;
import com.opera.android.tabs.tabmenu.TabSelector;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/** Tabs in the running browser: opening, closing, reopening and the saved session. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private BaseBrowserActivity browser;
    private static ActivityController<BaseBrowserActivity> controller;

    private static void settle() {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Rule
    public final TestName test = new TestName();

    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    /** The social layout for the tests named so (the news hosts' config says social or not), the classic one for the others. */
    @Before
    public void startBrowser() {
        System.setProperty("server.social", Boolean.toString(test.getMethodName().startsWith("social")));
        AppStart.loadNews();
        browser = start();
    }

    private static BaseBrowserActivity start() {
        controller = AppStart.browser(new Intent(Intent.ACTION_MAIN)).setup();
        // The browser is set up once the engine has started: its library loads on a pool thread, slow on a loaded machine.
        AppStart.idleUntil(() -> controller.get().activityState.started);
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
        load(NavigationRequest.withUrl(url).forcePost());
    }

    static void load(NavigationParamsBuilder params) {
        params.showsUi = true;
        params.ownerState = TabOpenSource.Link;
        params.open();
        settle();
    }

    @After
    public void endBrowser() {
        controller.destroy();
        System.clearProperty("server.social");
    }

    @Test
    public void openedTabsCloseAndReopenFromRecentlyClosed() {
        open("http://a.example/");
        open("http://b.example/");
        open("http://c.example/");
        assertEquals(4, browser.tabManager.getTabCount());
        // The page of the new foreground tab is the one shown.
        assertTrue(browser.tabManager.currentTab.isActive());
        assertFalse(browser.tabManager.tabs.get(2).isActive());

        browser.tabManager.closeTab(browser.tabManager.tabs.get(2));
        settle();
        assertEquals("http://b.example/", browser.tabManager.recentTabs.tabs.getFirst().url);

        // A media or download notification brings a tab back to the front by its id.
        Tab2 first = browser.tabManager.tabs.get(1);
        controller.newIntent(new Intent("com.opera.android.action.ACTIVATE_TAB").putExtra("tabId", first.getId()));
        settle();
        assertEquals(first, browser.tabManager.currentTab);
        assertTrue(first.isActive());

        // "Close others" keeps the selected tab; the closed ones can be reopened.
        browser.tabManager.closeOthers(first);
        settle();
        assertEquals(1, browser.tabManager.getTabCount());
        assertEquals("http://c.example/", browser.tabManager.recentTabs.tabs.getFirst().url);
        // The main menu's list of recently closed tabs reopens the one tapped.
        browser.mainMenu.onMenuItemClick(new RoboMenuItem(R.id.main_menu_recently_closed_tabs));
        settle();
        RecyclerView list = (RecyclerView) browser.getSupportFragmentManager().findFragmentByTag("dialog")
                .getView().findViewById(R.id.recently_closed_tabs);
        list.getChildAt(0).performClick();
        settle();
        assertEquals(2, browser.tabManager.getTabCount());
        assertEquals("http://c.example/", browser.tabManager.tabs.get(1).getUrl());
    }

    /** Touches the switcher where the renderer's stand-in places the i-th of n tabs (equal bands from the top), lifting dx sideways. */
    private void touchTab(int i, int n, float dx) {
        TabSelector selector = browser.tabMenu.tabSelector;
        int[] at = new int[2];
        selector.getLocationInWindow(at);
        float x = at[0] + selector.getWidth() / 4f, y = at[1] + selector.getHeight() * (i + 0.5f) / n;
        SpeedDialTest.touch(selector.getRootView(), MotionEvent.ACTION_DOWN, x, y);
        SpeedDialTest.touch(selector.getRootView(), MotionEvent.ACTION_UP, x + dx, y);
        settle();
    }

    /** A link to the page, as another app hands it to the launcher, which hands it on to the running browser. */
    private void openLink(String url) {
        browser.onNewIntent(AppStart.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        settle();
    }

    /** Taps the tab-count button that shows (the toolbar's, or the classic bottom bar's). */
    private void tapTabCount() {
        View toolbar = browser.findViewById(R.id.tab_count_button);
        SettingsScreenTest.tap(toolbar != null && toolbar.isShown() ? toolbar : browser.findViewById(R.id.bottom_navigation_bar_tab_count_button));
    }

    /** The number the switcher's count button draws. */
    private static String drawnCount(View button) {
        List<String> drawn = new ArrayList<>();
        button.draw(new Canvas(Bitmap.createBitmap(Math.max(1, button.getWidth()), Math.max(1, button.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        return String.join(",", drawn);
    }

    /** The view shows, laid out on the screen below the regular/private row, where a tap reaches it. */
    private void assertTappable(View button) {
        assertTrue(button.isShown());
        Rect at = new Rect(), row = new Rect();
        assertTrue(button.getGlobalVisibleRect(at));
        browser.tabMenu.findViewById(R.id.tab_menu_private_mode_selector).getGlobalVisibleRect(row);
        assertTrue(at.toString(), at.width() > 0 && at.height() > 0 && !Rect.intersects(at, row) && at.bottom <= button.getRootView().getHeight());
    }

    /** The switcher's tab list announces the selected tab's place: a link opened in a second tab is the second. */
    @Test
    public void switcherAnnouncesTheSelectedTabsPlace() {
        openLink("http://a.example/");
        assertEquals(browser.getString(R.string.tab_selector_announce_selected_tab_over_total, 2, 2), browser.tabMenu.tabSelector.getContentDescription().toString());
    }

    /** Classic layout: the switcher counts the tabs (3, then 2 after a fling), shows only the mode row and its bottom bar; a picked tab hides it and the bottom bar shows again. */
    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void classicSwitcherCountsTheTabsAndAPickShowsTheBottomBar() {
        openLink("http://a.example/");
        openLink("http://b.example/");
        tapTabCount();
        assertTrue(browser.tabMenu.isShown());
        for (Tab2 tab : browser.tabManager.tabs.subList(1, 3)) { // fed a picture of each page opened
            assertTrue(TabSelector.getThumbnailCache(browser.tabMenu.tabSelector).hasBitmap(tab.getId()));
        }
        assertFalse(browser.tabMenu.secondaryBar.isShown());
        View count = browser.tabMenu.primaryBar.findViewById(R.id.tab_menu_count_button);
        assertTappable(count);
        assertEquals("3", drawnCount(count));
        touchTab(2, 3, browser.tabMenu.getWidth() / 2f);
        assertEquals("2", drawnCount(count));
        assertEquals("http://b.example/", browser.tabManager.recentTabs.tabs.getFirst().url);

        touchTab(1, 2, 0);
        assertEquals("http://a.example/", browser.tabManager.currentTab.getUrl());
        assertFalse(browser.tabMenu.isShown());
        View bar = browser.findViewById(R.id.bottom_navigation_bar);
        assertTrue(bar.isShown());
        assertEquals(0f, bar.getTranslationY(), 0f);
    }

    /** Classic layout: the switcher's bottom bar buttons act; plus in private mode opens a private tab; the back key closes Sync's screen, then the switcher. */
    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void classicSwitcherBottomBarButtonsAct() {
        openLink("http://a.example/");
        tapTabCount();
        View bar = browser.tabMenu.primaryBar;
        SettingsScreenTest.tap(bar.findViewById(R.id.tab_menu_count_button));
        assertFalse(browser.tabMenu.isShown());

        tapTabCount();
        SettingsScreenTest.tap(browser.tabMenu.findViewById(R.id.tab_menu_private_tabs_button));
        assertTappable(bar.findViewById(R.id.tab_menu_plus_button));
        SettingsScreenTest.tap(bar.findViewById(R.id.tab_menu_plus_button));
        assertEquals(3, browser.tabManager.getTabCount());
        assertTrue(browser.tabManager.currentTab.isPrivate());
        assertFalse(browser.tabMenu.isShown());

        load(NavigationRequest.withUrl("http://a.example/next")); // the page has a history
        tapTabCount();
        assertTappable(bar.findViewById(R.id.tab_menu_sync_button));
        SettingsScreenTest.tap(bar.findViewById(R.id.tab_menu_sync_button));
        assertTrue(browser.getSupportFragmentManager().findFragmentByTag("settings") instanceof ConnectedAccountsFragment);
        BookmarkMenuTest.back(browser); // the accounts screen closes, the switcher shows again
        assertEquals(null, browser.getSupportFragmentManager().findFragmentByTag("settings"));
        assertTrue(browser.tabMenu.isShown());
        BookmarkMenuTest.back(browser); // then the switcher closes, the page's history untouched
        assertFalse(browser.tabMenu.isShown());
        assertEquals("http://a.example/next", browser.tabManager.currentTab.getUrl());
        assertEquals(3, browser.tabManager.getTabCount());

        tapTabCount();
        assertTappable(bar.findViewById(R.id.tab_menu_more_button));
        SettingsScreenTest.tap(bar.findViewById(R.id.tab_menu_more_button));
        SettingsScreenTest.tap(browser.tabMenu.findViewById(R.id.overlay_close_all_button));
        assertEquals(1, browser.tabManager.getTabCount());
    }

    /** Social layout: the switcher's top bar counts the tabs and its buttons are laid out where a tap reaches them; plus in private mode opens a private tab. */
    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void socialSwitcherTopBarCountsAndAddsAPrivateTab() {
        openLink("http://a.example/");
        openLink("http://b.example/");
        tapTabCount();
        View bar = browser.tabMenu.secondaryBar;
        assertFalse(browser.tabMenu.primaryBar.isShown());
        for (int id : new int[]{R.id.tab_menu_sync_button, R.id.tab_menu_plus_button, R.id.tab_menu_count_button, R.id.tab_menu_more_button}) {
            assertTappable(bar.findViewById(id));
        }
        assertEquals("3", drawnCount(bar.findViewById(R.id.tab_menu_count_button)));
        SettingsScreenTest.tap(bar.findViewById(R.id.tab_menu_sync_button));
        BookmarkMenuTest.back(browser); // Sync's accounts screen closes first, over the switcher
        assertTrue(browser.tabMenu.isShown() && browser.getSupportFragmentManager().findFragmentByTag("settings") == null);
        BookmarkMenuTest.back(browser); // the switcher closes, the browser stays
        assertFalse(browser.isFinishing() || browser.tabMenu.isShown());
        tapTabCount();
        // More's overlay closes with the back key (the shown switcher takes the keys, in the touch mode of a finger's taps), so the mode row takes the next tap.
        SettingsScreenTest.tap(bar.findViewById(R.id.tab_menu_more_button));
        BookmarkMenuTest.back(browser);
        SettingsScreenTest.tap(browser.tabMenu.findViewById(R.id.tab_menu_private_tabs_button));
        SettingsScreenTest.tap(bar.findViewById(R.id.tab_menu_plus_button));
        assertEquals(4, browser.tabManager.getTabCount());
        assertTrue(browser.tabManager.currentTab.isPrivate());
        assertFalse(browser.tabMenu.isShown());
    }

    /** A link opened in a background tab and closed before it is ever shown is let go: nothing keeps the closed tab. */
    @Test
    public void backgroundTabClosedUnseenIsLetGo() {
        NavigationParamsBuilder params = NavigationRequest.withUrl("http://a.example/").forcePost();
        params.historyPolicy = false; // opens behind the current tab
        load(params);
        assertEquals(2, browser.tabManager.getTabCount());
        Tab2 tab = browser.tabManager.tabs.get(browser.tabManager.tabs.get(0) == browser.tabManager.currentTab ? 1 : 0);
        browser.tabManager.closeTab(tab);
        settle();
        assertEquals(1, browser.tabManager.getTabCount());
        assertFalse(browser.tabManager.tabLoader.closingTabs.contains(tab));
    }

    /** The pages the tabs load are counted; the native platform drains the counts into its statistics. */
    @Test
    public void pageLoadsAreCountedUntilThePlatformDrainsThem() {
        Platform.drainCounters();
        open("http://a.example/");
        open("http://b.example/");
        assertEquals("P/2", Platform.drainCounters());
        assertEquals(null, Platform.drainCounters());
    }

    @Test
    public void backAndForwardWithinATab() {
        open("http://a.example/");
        load(NavigationRequest.withUrl("http://a.example/next"));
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
        load(NavigationRequest.withUrl("http://b.example/next"));
        List<String> before = urls();
        browser.exitBrowser(true);
        java.io.File saved = browser.getFileStreamPath("appstate.bin");
        SessionRestore session = browser.sessionState;
        AppStart.idleUntil(() -> saved.exists() && session.loadTask == null); // written on a pool thread
        settle();
        controller.destroy();
        browser = start();
        // The engine hands the internal page's address back in its normal form (a trailing slash).
        assertEquals(before.subList(1, 3), urls().subList(1, 3));
        assertEquals(3, urls().size());
        // The restored tab loads its page again, and keeps its history: back leads to the page before.
        assertTrue(browser.tabManager.currentTab.hasContent());
        browser.goBack(1);
        settle();
        assertEquals("http://b.example/", browser.tabManager.currentTab.getUrl());
    }

    @Test
    public void closeAllFromTheMainMenuLeavesOneNewTab() {
        open("http://a.example/");
        open("http://b.example/");
        browser.mainMenu.onMenuItemClick(new RoboMenuItem(2131494076)); // "close all tabs"
        settle();
        assertEquals(1, browser.tabManager.getTabCount());
        assertFalse(urls().contains("http://b.example/"));
        assertEquals("http://b.example/", browser.tabManager.recentTabs.tabs.getFirst().url);
    }
}
