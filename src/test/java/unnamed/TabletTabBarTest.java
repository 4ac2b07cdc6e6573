package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.opera.android.R;
import com.opera.android.bar.tablet.TabView;
import com.opera.android.bar.tablet.TabletTabBar$Container;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The tablet layout's tab strip: a large screen gets the tablet toolbar, whose strip follows the tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class TabletTabBarTest {
    /** The classic layout (the social one keeps the phone toolbar on a tablet), with the suggestion server. */
    @BeforeClass
    public static void servers() throws Exception {
        System.setProperty("server.social", "false");
        AppStart.servers();
    }

    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
        com.opera.android.op.ShadowOpJNI.reset();
        com.opera.android.ShadowPushedContentHandler.handler.prefs.edit().clear().commit(); // the engine lists come again
    }

    private static void settle() {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void open(String url) {
        NavigationParamsBuilder params = NavigationRequest.withUrl(url).forcePost();
        params.showsUi = true;
        params.ownerState = TabOpenSource.Link;
        params.open();
        settle();
    }

    private static String title(View tab) {
        return ((TabView) tab).<android.widget.TextView>findViewById(R.id.tab_bar_tab_title).getText().toString();
    }

    /** The strip tab's drawn colour at its corner, where no word lies. */
    private static int ground(View tab) {
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(tab.getWidth(), tab.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        tab.draw(new android.graphics.Canvas(drawn));
        return drawn.getPixel(1, 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void openedTabsShowInTheStripAndItsCloseButtonClosesOne() {
        ActivityController<BaseBrowserActivity> controller = AppStart.browser(new Intent(Intent.ACTION_MAIN)).setup();
        BaseBrowserActivity browser = controller.get();
        // The browser is set up once the engine has started: its library loads on a pool thread, slow on a loaded machine.
        AppStart.idleUntil(() -> browser.activityState.started);
        settle();
        open("http://a.example/");
        open("http://b.example/");
        TabletTabBar$Container strip = (TabletTabBar$Container) browser.findViewById(R.id.tabs_container);
        assertEquals(3, strip.getChildCount());
        assertEquals(browser.tabManager.tabs.get(1).getTitle(), title(strip.findTabView(browser.tabManager.tabs.get(1))));
        assertEquals("Tab 3 of 3 (all tabs: 3)", String.valueOf(strip.getContentDescription())); // described in words
        assertEquals("Back", String.valueOf(browser.findViewById(R.id.back).getContentDescription()));
        // The current tab shows apart from the others in the strip.
        assertTrue(ground(strip.findTabView(browser.tabManager.currentTab)) != ground(strip.findTabView(browser.tabManager.tabs.get(1))));

        Tab2 closed = browser.tabManager.tabs.get(1);
        strip.findTabView(closed).findViewById(R.id.tab_bar_tab_close).performClick();
        settle();
        assertEquals(2, browser.tabManager.getTabCount());
        assertEquals(2, strip.getChildCount());
        assertEquals(null, strip.findTabView(closed));
        controller.destroy();
    }

    /** The tablet toolbar's field: a tap shows the top sites under it, typed words their rows, a tapped one opens. */
    @Test
    @Config(qualifiers = "w1024dp-h768dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappedFieldShowsSuggestionsThatOpen() {
        OmniBarSuggestionTest.tapFieldThenRows(false);
    }

    /** The tablet's address bar on a loaded page, both layouts: typing, Go, clear, the engine menu, Enter, Cancel, reading mode. */
    @Test
    @Config(qualifiers = "w1024dp-h768dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addressBarOnALoadedPage() {
        AddressBarTest.typeGoClearCancel(false);
        OmniBarSearchTest.finishAll();
        try {
            AddressBarTest.typeGoClearCancel(true);
        } finally {
            System.setProperty("server.social", "false");
            AppStart.loadNews();
        }
    }

    /** Whether the view lies in the window, where a tap reaches it. */
    private static boolean inWindow(BaseBrowserActivity browser, int id) {
        android.graphics.Rect shown = new android.graphics.Rect();
        return browser.findViewById(id).getGlobalVisibleRect(shown) && shown.right <= browser.getWindow().getDecorView().getWidth();
    }

    /**
     * Private mode: a new private tab's start page slides the toolbar's Tabs and Menu off, as on any
     * start page, and the strip's switch goes between the regular and the private tabs; on a loaded private page Tabs and
     * Menu show, and a tap opens each one's menu; the tab manager shows a word of its own, not the Menu word.
     */
    @Test
    @Config(qualifiers = "w1024dp-h768dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void privateModeToolbarButtonsOpenTheirMenus() {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        open("http://a.example/");
        Tab2 regular = browser.tabManager.currentTab;
        SettingsScreenTest.tap(browser.findViewById(R.id.action_tabmanager));
        android.widget.ListView rows = browser.mainMenu.showMenu.popup.getListView();
        for (int i = 0; i < rows.getCount(); i++) {
            if (((android.view.MenuItem) rows.getItemAtPosition(i)).getItemId() == R.id.main_menu_new_private_tab) {
                SettingsScreenTest.tap(rows.getChildAt(i - rows.getFirstVisiblePosition()));
            }
        }
        Tab2 privateTab = browser.tabManager.currentTab;
        assertTrue(privateTab.isPrivate() && privateTab.isStartPage());
        assertFalse(inWindow(browser, R.id.action_tabmanager) || inWindow(browser, R.id.action_menu));
        SettingsScreenTest.tap(browser.findViewById(R.id.newtab_right_button));
        assertEquals(regular, browser.tabManager.currentTab);
        assertTrue(inWindow(browser, R.id.action_tabmanager) && inWindow(browser, R.id.action_menu));
        SettingsScreenTest.tap(browser.findViewById(R.id.newtab_right_button));
        assertEquals(privateTab, browser.tabManager.currentTab);
        SettingsScreenTest.tap(browser.barController.urlBarPresenter.urlField);
        browser.barController.urlBarPresenter.urlField.setText("http://p.example/");
        SettingsScreenTest.tap(browser.findViewById(R.id.command_button));
        assertEquals("http://p.example/", privateTab.getUrl());
        android.graphics.Bitmap tabs = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) browser.findViewById(R.id.action_tabmanager)).getDrawable()).getBitmap();
        assertFalse(tabs.sameAs(android.graphics.BitmapFactory.decodeResource(browser.getResources(), R.drawable.word_menu_cut)));
        for (int id : new int[] {R.id.action_tabmanager, R.id.action_menu}) {
            assertTrue(inWindow(browser, id));
            SettingsScreenTest.tap(browser.findViewById(id));
            assertTrue(browser.mainMenu.showMenu.popup.isShowing());
            browser.mainMenu.showMenu.popup.dismiss();
            settle();
        }
    }

    /**
     * The classic tablet's account sheet, opened by the toolbar's profile button: its Facebook, Settings and
     * profile buttons show at its top with their words, 48dp high; Settings, the tablet's way there, opens the settings screen.
     */
    @Test
    @Config(qualifiers = "w1024dp-h768dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void accountSheetButtonsShowTheirWordsAndSettingsOpens() {
        AppStart.newDevice();
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        SettingsScreenTest.tap(browser.findViewById(R.id.action_profile));
        View sheet = ((AccountSheetDialog) browser.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        settle();
        assertTrue(BrowserMenuTest.showsOnScreen(sheet.findViewById(R.id.bottom_sheet_downloads_button))); // opened whole, its last menu row too
        for (int id : new int[] {R.id.bottom_sheet_facebook_button, R.id.bottom_sheet_sync_button, R.id.bottom_sheet_user_profile_button}) {
            View button = sheet.findViewById(id);
            assertTrue(BrowserMenuTest.showsOnScreen(button));
            assertTrue(button.getHeight() >= 48 * browser.getResources().getDisplayMetrics().density);
            assertTrue(button.getContentDescription().length() > 0);
            ButtonWordsTest.showsWhole(sheet, id);
        }
        SettingsScreenTest.tap(sheet.findViewById(R.id.bottom_sheet_sync_button));
        assertTrue(BrowserMenuTest.showsOnScreen(browser.getSupportFragmentManager().findFragmentByTag("settings").getView()));
    }

    /** Where the address field ends on the screen. */
    private static int fieldEnd(BaseBrowserActivity browser) {
        int[] at = new int[2];
        View field = browser.findViewById(R.id.url_field_container);
        field.getLocationInWindow(at);
        return at[0] + field.getWidth();
    }

    /**
     * A strip tap from a page's edited field to a start page: the start page slides Tabs and Menu off, so the field
     * reaches as far as on any start page, with no room kept for them.
     */
    @Test
    @Config(qualifiers = "w1024dp-h768dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startPageReachedFromAnEditedFieldKeepsNoRoomForTheSlidButtons() {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        Tab2 start = browser.tabManager.currentTab;
        int end = fieldEnd(browser);
        open("http://a.example/");
        SettingsScreenTest.tap(browser.barController.urlBarPresenter.urlField);
        settle();
        TabletTabBar$Container strip = (TabletTabBar$Container) browser.findViewById(R.id.tabs_container);
        SettingsScreenTest.tap(strip.findTabView(start));
        settle();
        assertEquals(start, browser.tabManager.currentTab);
        assertFalse(inWindow(browser, R.id.action_tabmanager) || inWindow(browser, R.id.action_menu));
        assertEquals(end, fieldEnd(browser));
    }
}
