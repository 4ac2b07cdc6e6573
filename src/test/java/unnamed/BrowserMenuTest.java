package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;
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
    private static final List<ActivityController<? extends BaseBrowserActivity>> started = new ArrayList<>();

    @After
    public void finish() {
        for (ActivityController<? extends BaseBrowserActivity> controller : started) {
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
    private static <T extends BaseBrowserActivity> T browser(Class<T> type) {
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

    /** A closed browser screen's toolbar no longer follows the data-savings setting. */
    @Test
    public void closedBrowserToolbarStopsFollowingCompression() {
        ToolbarProgressBar bar = browser().barController.actionBar.progressBar;
        boolean on = bar.indeterminate;
        started.remove(0).pause().stop().destroy();
        AppServices.getSettings().putBoolean("compression", !on);
        settle();
        boolean followed = bar.indeterminate != on;
        AppServices.getSettings().putBoolean("compression", on);
        assertFalse(followed);
    }

    /** The main menu's data-savings row: its switch turns compression off and on; the row itself opens the data savings screen. */
    @Test
    public void mainMenuDataSavingsSwitchTurnsCompressionOffAndOn() {
        BrowserActivity activity = browser();
        activity.findViewById(R.id.bottom_navigation_bar_bottom_menu_button).performClick();
        settle();
        View row = activity.mainMenu.showMenu.popup.getListView().findViewById(R.id.main_menu_compression_switch);
        View toggle = row.findViewById(R.id.main_menu_switch);
        assertTrue(((android.view.ViewGroup) row).getChildAt(0).getLeft() >= 16 * activity.getResources().getDisplayMetrics().density); // its words inset as the other rows'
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
        NavigationParamsBuilder params = NavigationRequest.withUrl("http://example.com/");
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
        NavigationParamsBuilder params = NavigationRequest.withUrl("http://example.com/");
        params.ownerState = TabOpenSource.Typed;
        params.open();
        settle();
        ChromiumTab tab = ((WebTab) activity.tabManager.currentTab).delegatingTab.getActiveTab().chromiumTab;
        // The engine's part: the page is 5000 px high and scrolled down to 3000.
        tab.contentViewCore.viewportMetrics.contentHeight = 5000;
        tab.contentViewCore.scrollTo(0f, 3000f);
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

    /** The social layout's grid menu, opened from the toolbar on the start page, opens the bookmarks, history, downloads, reading list and settings screens. */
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
        NavigationParamsBuilder page = NavigationRequest.withUrl("http://example.com/");
        page.ownerState = TabOpenSource.Typed;
        page.open();
        settle();
        activity.findViewById(R.id.tab_count_button).performClick();
        settle();
        assertTrue(TabSelector.getThumbnailCache(activity.tabMenu.tabSelector).hasBitmap(activity.tabManager.currentTab.getId()));
    }

    /**
     * The social layout's bottom navigation (56dp): on the For you start page it slides in once the feed is scrolled; then each
     * button opens its page and marks itself, and the bar stays; the news button opens the news pager, the circle (signed out)
     * offers sources to follow, the video button lists the news stand-in's videos.
     */
    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void socialBottomNavigationOpensEachPageAndTheBarStays() {
        SocialBrowserActivity activity = browser(SocialBrowserActivity.class);
        View bar = activity.findViewById(R.id.social_bottom_navigation_bar);
        String start = activity.tabManager.currentTab.getUrl();
        assertFalse(bar.isShown());
        showBottomBar(activity);
        assertEquals(Math.round(56 * activity.getResources().getDisplayMetrics().density), bar.getHeight());
        assertTrue(activity.findViewById(R.id.social_bottom_feed_button).isSelected());
        int[] buttons = {R.id.social_bottom_message_button, R.id.social_bottom_circle_button, R.id.social_bottom_video_button,
                R.id.social_bottom_news_button, R.id.social_bottom_feed_button};
        String[] pages = {"operaui://message", "operaui://circle", "operaui://feed?type=video&code=video&title=", "operaui://dashboard", start};
        String[] shows = {null, activity.getString(R.string.circle_follow_card_title), "Tall ships sail into the harbour", null, null};
        for (int i = 0; i < buttons.length; i++) {
            SettingsScreenTest.tap(activity.findViewById(buttons[i]));
            assertEquals(pages[i], activity.tabManager.currentTab.getUrl());
            assertTrue(bar.isShown());
            assertTrue(pages[i], activity.findViewById(buttons[i]).isSelected());
            String text = shows[i];
            if (text != null) {
                assertTrue(text, AppStart.idleUntil(() -> NewsFeedTest.texts(activity.findViewById(R.id.browser_fragment)).contains(text)));
            }
        }
    }

    /** Scrolls the social start page's feed with a finger until the bottom bar has slid in. */
    public static void showBottomBar(SocialBrowserActivity activity) {
        View list = activity.findViewById(R.id.card_list);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        for (int step = 0; step <= 9; step++) { // down low on the feed, moving up, up
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 9 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            SpeedDialTest.touch(list.getRootView(), action, at[0] + list.getWidth() / 2f, at[1] + list.getHeight() * (0.8f - 0.06f * Math.min(step, 8)));
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        settle();
        assertTrue(activity.findViewById(R.id.social_bottom_navigation_bar).isShown());
    }

    /**
     * Each screen from the social grid menu (history, bookmarks, downloads, reading list, settings) and the toolbar's
     * accounts screen covers the browser, its bottom bar too (a tap there acts on nothing underneath), under its own title;
     * closed, it leaves the browser drawn.
     */
    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void menuScreensCoverTheBrowserUnderTheirTitles() {
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true); // a screen's fade runs in the frames drawn, as on a device
        try {
            SocialBrowserActivity activity = browser(SocialBrowserActivity.class);
            showBottomBar(activity);
            String start = activity.tabManager.currentTab.getUrl();
            SettingsScreenTest.tap(activity.findViewById(R.id.user_avatar)); // signed out: the accounts screen
            assertScreenCoversTheBrowser(activity);
            SettingsScreenTest.tap(activity.findViewById(R.id.social_bottom_news_button)); // where the bar lies under it
            assertEquals(start, activity.tabManager.currentTab.getUrl());
            closeScreen(activity);
            NavigationParamsBuilder page = NavigationRequest.withUrl("http://example.com/"); // the grid menu lists the screens on a page
            page.ownerState = TabOpenSource.Typed;
            page.open();
            settle();
            AppStart.idleUntil(() -> SearchEngineManager.instance.getDefaultEngine() != null); // settings name the default engine
            for (int item : new int[] {R.id.social_menu_history_menu_item, R.id.social_menu_bookmarks_menu_item,
                    R.id.social_menu_downloads_menu_item, R.id.social_menu_reading_list_menu_item, R.id.social_menu_settings}) {
                SettingsScreenTest.pickFromGridMenu(activity, item);
                assertScreenCoversTheBrowser(activity);
                closeScreen(activity);
            }
        } finally {
            org.robolectric.shadows.ShadowView.setUseRealViewAnimations(false);
        }
    }

    /** The screen on top shows its title, over the browser's address field. */
    private static void assertScreenCoversTheBrowser(BaseBrowserActivity activity) {
        ViewGroup root = (ViewGroup) activity.findViewById(2131493113);
        screenTitle = firstText(root.getChildAt(root.getChildCount() - 1));
        assertTrue(String.valueOf(screenTitle), screenTitle != null && showsOnScreen(screenTitle));
        assertFalse(showsOnScreen(activity.findViewById(R.id.url_field)));
    }

    private static TextView screenTitle;

    /** Back closes the screen on top: the browser shows again, nothing of the screen. */
    private static void closeScreen(BaseBrowserActivity activity) {
        activity.onBackPressed();
        settle();
        assertTrue(showsOnScreen(activity.findViewById(R.id.url_field)));
        assertFalse(showsOnScreen(screenTitle));
    }

    /** The first text shown in the view's tree, top first: a screen's title. */
    private static TextView firstText(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = firstText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Whether the view shows on the screen once its fades are over: the screen drawn differs where it lies from the screen
     * drawn without it (nothing covers it). Needs native graphics.
     */
    static boolean showsOnScreen(View view) {
        if (!view.isAttachedToWindow()) {
            return false;
        }
        View root = view.getRootView();
        Bitmap[] screens = new Bitmap[3];
        for (int i = 0; i < 3; i++) { // a fade starts in the first frame drawn, the next, past its length, ends it
            // The frame's time, as the system's draw pass sets it.
            Object info = org.robolectric.util.ReflectionHelpers.getField(root, "mAttachInfo");
            org.robolectric.util.ReflectionHelpers.setField(info, "mDrawingTime", SystemClock.uptimeMillis());
            int shown = view.getVisibility();
            view.setVisibility(i == 2 ? View.INVISIBLE : shown);
            screens[i] = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(screens[i]));
            view.setVisibility(shown);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i == 0 ? 300 : 0));
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int x = Math.max(at[0], 0); x < Math.min(at[0] + view.getWidth(), root.getWidth()); x++) {
            for (int y = Math.max(at[1], 0); y < Math.min(at[1] + view.getHeight(), root.getHeight()); y++) {
                if (screens[1].getPixel(x, y) != screens[2].getPixel(x, y)) {
                    return view.isShown();
                }
            }
        }
        return false;
    }

    /** The pages loaded in either layout are counted; the native platform drains the counts into its statistics. */
    @Test
    public void pageLoadsAreCountedInEitherLayout() {
        for (Class<? extends BaseBrowserActivity> type : java.util.Arrays.asList(BrowserActivity.class, SocialBrowserActivity.class)) {
            browser(type);
            com.opera.android.browser.obml.Platform.drainCounters(); // the start page's
            NavigationParamsBuilder page = NavigationRequest.withUrl("http://example.com/");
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
        NavigationParamsBuilder params = NavigationRequest.withUrl("http://example.com/");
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
