package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.opera.Opera;
import com.opera.android.tabs.tabmenu.TabSelector;
import com.opera.android.BrowserActivity;
import com.opera.android.R;
import com.opera.android.bar.ActionBar;
import com.opera.android.custom_views.ToolbarProgressBar;
import com.opera.android.ShadowFrameCallbackProvider;
import com.opera.android.browser.chromium.ChromiumTab;
import com.opera.android.SocialBrowserActivity;
import com.opera.android.browser.chromium.ShadowChromiumTab;
import com.opera.android.op.NativeJavaScriptDialogManagerDelegate;
import com.opera.android.op.OpJNI;
import com.opera.android.op.ShadowOpJNI;

/** The launcher's fatal-error dialog, the bottom bar and the overflow menu of the browser screen, its dialogs one at a time. */
@RunWith(RobolectricTestRunner.class)
public class BrowserMenuTest {
    private static void settle() {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The browsers started here, ended after each test: a browser left running still hears the app's events. */
    private static final List<ActivityController<? extends BrowserActivity2>> started = new ArrayList<>();

    @After
    public void finish() {
        for (ActivityController<? extends BrowserActivity2> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
        // The pushed-content handler outlives the application: its versions go with this install.
        com.opera.android.ShadowPushedContentHandler.handler.prefs.edit().clear().commit();
    }

    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    /** The browser of the layout the news hosts' config chooses (loaded as an earlier start did), as the launcher hands it on. */
    private static <T extends BrowserActivity2> T browser(Class<T> type) {
        System.setProperty("server.social", Boolean.toString(type == SocialBrowserActivity.class));
        AppStart.loadNews();
        ActivityController<T> controller = Robolectric.buildActivity(type, AppStart.launch(new Intent(Intent.ACTION_MAIN)));
        started.add(controller);
        T activity = controller.setup().get();
        // The browser is set up once the engine has started: its library loads on a pool thread, slow on a loaded machine.
        AppStart.idleUntil(() -> activity.activityState.started);
        AppStart.idleUntil(() -> activity.tabManager.currentTab != null); // the engine starts on a pool thread
        settle();
        return activity;
    }

    private static BrowserActivity browser() {
        return browser(BrowserActivity.class);
    }

    @Test
    public void fatalStartupErrorShowsOnlyAnExitDialog() throws Exception {
        Field gate = InitGate.class.getDeclaredField("INSTANCE");
        gate.setAccessible(true);
        Object before = gate.get(null);
        gate.set(null, gate.getType().getDeclaredConstructor().newInstance());
        try {
            InitGate.addReadyFlags(64);
            Opera eula = Robolectric.buildActivity(Opera.class,
                    new Intent(Intent.ACTION_MAIN).putExtra("cmd", "DISMISS_INTRO")).setup().get();
            settle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertFalse(Shadows.shadowOf(dialog).isCancelable());
            assertNotNull(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
            assertNull(Shadows.shadowOf(eula).getNextStartedActivity());
        } finally {
            gate.set(null, before);
        }
    }

    @Test
    public void bottomBarMenuButtonOpensTheOverflowMenu() {
        BrowserActivity activity = browser();
        activity.findViewById(R.id.bottom_navigation_bar_bottom_menu_button).performClick();
        settle();
        assertTrue(activity.mainMenu.showMenu.popup.isShowing());
    }

    @Test
    public void overflowMenuFindInPageOpensTheFindBar() {
        BrowserActivity activity = browser();
        activity.mainMenu.expand(true);
        PopupMenu menu = activity.mainMenu.showMenu;
        ListAdapter items = menu.popup.getListView().getAdapter();
        int position = -1;
        for (int i = 0; i < items.getCount(); i++) {
            if (((MenuItem) items.getItem(i)).getItemId() == R.id.main_menu_find_in_page) {
                position = i;
            }
        }
        menu.popup.performItemClick(position);
        settle();
        assertFalse(menu.popup.isShowing());
        assertTrue(activity.findViewById(R.id.find_in_page).isShown());
    }

    /** The main menu's data-savings row (24.1): its switch turns compression off and on; the row itself opens the data savings screen. */
    @Test
    public void mainMenuDataSavingsSwitchTurnsCompressionOffAndOn() {
        BrowserActivity activity = browser();
        activity.findViewById(R.id.bottom_navigation_bar_bottom_menu_button).performClick();
        settle();
        View row = activity.mainMenu.showMenu.popup.getListView().findViewById(R.id.main_menu_compression_switch);
        View toggle = row.findViewById(R.id.main_menu_switch);
        boolean on = AppServices.getSettings().getBoolean("compression");
        toggle.performClick();
        assertEquals(!on, AppServices.getSettings().getBoolean("compression"));
        toggle.performClick();
        assertEquals(on, AppServices.getSettings().getBoolean("compression"));
        ListView list = activity.mainMenu.showMenu.popup.getListView();
        list.performItemClick(row, list.getPositionForView(row), 0);
        settle();
        assertFalse(activity.mainMenu.showMenu.popup.isShowing());
        assertTrue(AppStart.idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TurboSettingsFragment && f.isVisible())));
    }

    @Test
    public void pageDialogsWaitTheirTurn() {
        BrowserActivity activity = browser();
        NavigationParamsBuilder params = NavigationParams2.withUrl("http://example.com/");
        params.ownerState = TabOpenSource.Typed;
        params.open();
        settle();
        NativeJavaScriptDialogManagerDelegate dialogs = ShadowChromiumTab.delegateOf(((WebTab) activity.tabManager.currentTab)
                .delegatingTab.getActiveTab().chromiumTab.getWebContents()).GetJavaScriptDialogManagerDelegate();
        long first = ShadowOpJNI.newDialogClosedCallback();
        long second = ShadowOpJNI.newDialogClosedCallback();
        OpJNI.SwigDirector_NativeJavaScriptDialogManagerDelegate_RunAlertDialog(dialogs, "http://example.com/", "First", first);
        OpJNI.SwigDirector_NativeJavaScriptDialogManagerDelegate_RunAlertDialog(dialogs, "http://example.com/", "Second", second);
        settle();
        CustomDialog shown = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals("First", ((TextView) shown.findViewById(R.id.dialog_message)).getText().toString());
        shown.buttonBar.positiveButton.button.performClick();
        settle();
        assertEquals("true:", ShadowOpJNI.dialogAnswer(first));
        shown = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals("Second", ((TextView) shown.findViewById(R.id.dialog_message)).getText().toString());
        assertTrue(shown.isShowing());
    }

    /** A fast fling towards the page's top shows the fast-scroll button; a tap scrolls the page to its top, and the button fades out. */
    @Test
    @Config(shadows = ShadowFrameCallbackProvider.class)
    public void flingTowardsTheTopShowsTheFastScrollButton() {
        BrowserActivity activity = browser();
        NavigationParamsBuilder params = NavigationParams2.withUrl("http://example.com/");
        params.ownerState = TabOpenSource.Typed;
        params.open();
        settle();
        ChromiumTab tab = ((WebTab) activity.tabManager.currentTab).delegatingTab.getActiveTab().chromiumTab;
        // The engine's part: the page is 5000 px high and scrolled down to 3000.
        tab.contentViewCore.w.contentHeight = 5000;
        tab.contentViewCore.a(0f, 3000f);
        // The user flings the page down, towards its top: 300 px in 50 ms.
        long t = SystemClock.uptimeMillis();
        tab.containerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 5; i++) {
            tab.containerView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 100 + i * 60, 0));
        }
        tab.containerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 400, 0));
        View button = activity.findViewById(R.id.fast_scroll_buttons);
        assertTrue(button.isShown());
        assertFalse(activity.tabManager.currentTab.isAtTop());
        button.performClick();
        assertTrue(activity.tabManager.currentTab.isAtTop());
        settle();
        assertFalse(button.isShown());
    }

    /** The social layout's grid menu, opened from the toolbar on the start page, opens the bookmarks, history, downloads, reading list and settings screens (2.5). */
    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void socialGridMenuOpensScreensAndTabButtonTheSwitcher() {
        SocialBrowserActivity activity = browser(SocialBrowserActivity.class);
        // The settings screen names the default engine, which the first start's pushed-content check brings.
        AppStart.idleUntil(() -> SearchEngineManager.instance.getDefaultEngine() != null);
        int[] items = {R.id.social_menu_bookmarks_menu_item, R.id.social_menu_history_menu_item, R.id.social_menu_downloads_menu_item,
                R.id.social_menu_reading_list_menu_item, R.id.social_menu_settings};
        Class<?>[] screens = {BookmarksFragment.class, HistoryFragment.class, DownloadsFragment.class, ReadingListFragment.class,
                PermissionSettingsFragmentVariant.class};
        for (int k = 0; k < items.length; k++) {
            SettingsScreenTest.tap(activity.findViewById(R.id.action_menu)); // the toolbar's menu button
            ListView list = activity.mainMenu.showMenu.popup.getListView();
            for (int i = 0; i < list.getCount(); i++) {
                if (((MenuItem) list.getItemAtPosition(i)).getItemId() == items[k]) {
                    SettingsScreenTest.tap(list.getChildAt(i - list.getFirstVisiblePosition()));
                    break;
                }
            }
            assertTrue(CircleTest.shown(activity, screens[k].asSubclass(android.support.v4.app.Fragment.class)).isVisible());
            activity.onBackPressed();
            settle();
        }
        // Its tab-count button opens the switcher, which is fed a picture of the page.
        NavigationParamsBuilder page = NavigationParams2.withUrl("http://example.com/");
        page.ownerState = TabOpenSource.Typed;
        page.open();
        settle();
        activity.findViewById(R.id.tab_count_button).performClick();
        settle();
        assertTrue(TabSelector.getThumbnailCache(activity.tabMenu.tabSelector).hasBitmap(activity.tabManager.currentTab.getId()));
    }

    /**
     * The social layout's bottom navigation: each button opens its page and the bar stays; For you goes back to the
     * start page, the news button opens the news pager, the circle (signed out) offers sources to follow, the video button lists the news stand-in's videos.
     */
    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void socialBottomNavigationOpensEachPageAndTheBarStays() {
        SocialBrowserActivity activity = browser(SocialBrowserActivity.class);
        View bar = activity.findViewById(R.id.social_bottom_navigation_bar);
        String start = activity.tabManager.currentTab.getUrl();
        int[] buttons = {R.id.social_bottom_message_button, R.id.social_bottom_feed_button, R.id.social_bottom_circle_button,
                R.id.social_bottom_video_button, R.id.social_bottom_news_button};
        String[] pages = {"operaui://message", start, "operaui://circle", "operaui://feed?type=video&code=video&title=", "operaui://dashboard"};
        String[] shows = {null, null, activity.getString(R.string.circle_follow_card_title), "Tall ships sail into the harbour", null};
        for (int i = 0; i < buttons.length; i++) {
            SettingsScreenTest.tap(activity.findViewById(buttons[i]));
            assertEquals(pages[i], activity.tabManager.currentTab.getUrl());
            assertTrue(bar.isShown());
            String text = shows[i];
            if (text != null) {
                assertTrue(text, AppStart.idleUntil(() -> NewsFeedTest.texts(activity.findViewById(R.id.browser_fragment)).contains(text)));
            }
        }
    }

    /** The pages loaded in either layout are counted; the native platform drains the counts into its statistics (24.4). */
    @Test
    public void pageLoadsAreCountedInEitherLayout() {
        for (Class<? extends BrowserActivity2> type : java.util.Arrays.asList(BrowserActivity.class, SocialBrowserActivity.class)) {
            browser(type);
            com.opera.android.browser.obml.Platform.drainCounters(); // the start page's
            NavigationParamsBuilder page = NavigationParams2.withUrl("http://example.com/");
            page.ownerState = TabOpenSource.Typed;
            page.open();
            settle();
            assertEquals("P/1", com.opera.android.browser.obml.Platform.drainCounters());
            finish();
        }
    }

    /** A page's load shows the toolbar's progress bar while it loads; once loaded the bar fills and fades out. */
    @Test
    public void pageLoadShowsTheToolbarProgress() {
        BrowserActivity activity = browser();
        ToolbarProgressBar bar = ((ActionBar) activity.findViewById(R.id.action_bar)).progressBar;
        NavigationParamsBuilder params = NavigationParams2.withUrl("http://example.com/");
        params.ownerState = TabOpenSource.Typed;
        params.open();
        assertTrue(bar.active); // the engine has started the load: the bar heads for its first progress
        int target = ((AnimatedProgressBar) bar).targetProgress;
        assertTrue(target > 0 && target < bar.getMax());
        settle();
        assertFalse(bar.active); // loaded: the bar filled, faded out and went back to 0
        assertEquals(0, bar.getProgress());
        assertEquals(View.INVISIBLE, bar.getVisibility());
    }
}
