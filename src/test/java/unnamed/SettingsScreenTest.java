package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.opera.android.R;
import com.opera.android.ShadowBoundServiceContext;
import com.opera.android.ShadowPushedContentHandler;
import com.opera.android.analytics.AnalyticsService;
import com.opera.android.analytics.CustomEvent;
import com.opera.android.browser.CompressionReceiversTest;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.op.PermissionStatus;
import com.opera.android.op.PermissionType;
import com.opera.android.op.ShadowOpJNI;
import com.opera.android.settings.StatusButton;

import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The main settings screen and its single-choice options, opened from the menu. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class SettingsScreenTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    /** The pushed-content handler outlives this test's application: its versions go with that install. */
    /** The browsers started here, ended after each test: a browser left running still hears the app's events (the toolbar's menu taps). */
    private static final List<ActivityController<BaseBrowserActivity>> started = new ArrayList<>();

    private static ActivityController<BaseBrowserActivity> startBrowser() {
        ActivityController<BaseBrowserActivity> controller = CompressionReceiversTest.startBrowserController();
        started.add(controller);
        return controller;
    }

    @After
    public void finish() {
        for (ActivityController<BaseBrowserActivity> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
        if (System.clearProperty("server.social") != null) {
            AppStart.loadNews(); // the layout the launcher picks again
        }
        ShadowPushedContentHandler.handler.prefs.edit().clear().commit();
    }

    /** Taps a settings row where it shows and answers the fragment that it navigated to. */
    static Fragment opened(View row) {
        return navigatedTo(() -> tap(row));
    }

    /** The fragment that the app navigated to while the action ran. */
    static Fragment navigatedTo(Runnable action) {
        final Fragment[] opened = new Fragment[1];
        Object navigations = new Object() {
            @Subscribe
            public void onNavigation(FragmentNavigation navigation) {
                opened[0] = navigation.fragment;
            }
        };
        EventBus.register(navigations);
        action.run();
        CompressionReceiversTest.settle();
        EventBus.unregister(navigations);
        return opened[0];
    }

    @Test
    public void switchIsStoredReachesTheEngineAndSurvivesARestart() {
        ActivityController<BaseBrowserActivity> controller = CompressionReceiversTest.startBrowserController();
        BaseBrowserActivity browser = controller.get();
        OperaSwitch textWrap = (OperaSwitch) openSettings(browser).findViewById(R.id.pref_key_textwrap_enable);
        boolean wasOn = AppServices.getSettings().getBoolean("text_wrap");
        assertEquals(wasOn, textWrap.isChecked());
        assertEquals(browser.getString(R.string.settings_text_wrap_button), // the row names its setting
                ((android.widget.TextView) textWrap.findViewById(R.id.opera_switch_text)).getText().toString());
        flip(textWrap);
        assertEquals(!wasOn, AppServices.getSettings().getBoolean("text_wrap"));
        assertEquals(!wasOn, ShadowOpJNI.webPreferences().get("text_wrap"));
        assertEquals(!wasOn, textWrap.isChecked());
        assertEquals(!wasOn, ((android.widget.Checkable) textWrap.findViewById(R.id.opera_switch_check)).isChecked());
        tap(textWrap); // the row itself, beside its switch
        assertEquals(wasOn, AppServices.getSettings().getBoolean("text_wrap"));
        assertEquals(wasOn, ShadowOpJNI.webPreferences().get("text_wrap"));
        flip(textWrap);
        controller.pause().stop().destroy();

        BaseBrowserActivity again = startBrowser().get();
        assertEquals(!wasOn, ((OperaSwitch) openSettings(again).findViewById(R.id.pref_key_textwrap_enable)).isChecked());
    }

    @Test
    public void desktopUserAgentPickedInItsDialogReachesTheEngine() {
        BaseBrowserActivity browser = startBrowser().get();
        StatusButton userAgent = (StatusButton) openSettings(browser).findViewById(R.id.quality);
        userAgent.performClick();
        OptionsDialogFragment dialog = (OptionsDialogFragment) browser.getSupportFragmentManager().findFragmentByTag("dialog");
        MenuDialogFragment.handleItemClick(dialog, (MenuItemImpl) dialog.menu.findItem(UserAgentMode.DESKTOP.ordinal()));
        CompressionReceiversTest.settle();
        assertTrue(AppServices.getSettings().isDesktopUserAgent());
        assertEquals(true, ShadowOpJNI.webPreferences().get("desktop_user_agent"));
        assertEquals(browser.getString(UserAgentMode.DESKTOP.getTitleRes()), userAgent.subtitle.getText().toString());
    }

    /** Reading mode picked Off in its dialog is not the default for the engine; On is (Off stored as 2 read as true before). */
    @Test
    public void readingModeOffIsNotTheDefault() {
        BaseBrowserActivity browser = startBrowser().get();
        View row = openSettings(browser).findViewById(R.id.reader_mode_switch);
        for (ReadingMode mode : new ReadingMode[] {ReadingMode.DISABLED, ReadingMode.ENABLED}) {
            row.performClick();
            CompressionReceiversTest.settle();
            tap(((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.item_container)).getChildAt(mode.ordinal()));
            assertEquals(mode == ReadingMode.ENABLED, com.opera.android.op.OpJNI.SwigDirector_SettingsManagerDelegate_GetReadingMode(ShadowOpJNI.settingsDelegate()));
        }
        AppServices.getSettings().putInt("enable_reading_mode_as_default", 0); // the settings outlive the test
    }

    private static HistoryFragment openHistory() {
        HistoryFragment history = new HistoryFragment();
        EventBus.post(new FragmentNavigation(history));
        CompressionReceiversTest.settle();
        return history;
    }

    @Test
    public void clearingHistoryEmptiesTheHistoryScreen() {
        BaseBrowserActivity browser = startBrowser().get();
        ShadowOpJNI.addVisit("https://example.com/", "Example", 1000L);
        assertTrue(openHistory().adapter.getCount() > 0);
        browser.onBackPressed(); // the history screen closed, the browser's toolbar shows again
        CompressionReceiversTest.settle();

        openSettings(browser).findViewById(R.id.clear_private_data).performClick();
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.history_checkbox).performClick();
        dialog.buttonBar.positiveButton.button.performClick();
        CompressionReceiversTest.settle();
        assertEquals(0, openHistory().adapter.getCount());
    }

    /** Saved data: the site permissions are forgotten and a toast says it is done. */
    @Test
    public void clearingSavedDataForgetsSitePermissions() {
        BaseBrowserActivity browser = startBrowser().get();
        PermissionStores.getDefaultStore().updateStatus("https://cam.example.com", PermissionType.VIDEO_CAPTURE, PermissionStatus.DENIED, true);
        openSettings(browser).findViewById(R.id.clear_private_data).performClick();
        CompressionReceiversTest.settle();
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        com.opera.android.custom_views.CheckBox box = (com.opera.android.custom_views.CheckBox) dialog.findViewById(R.id.saved_pages_checkbox);
        assertEquals("Cookies and data", box.getText().toString()); // what it clears, not the saved pages
        android.graphics.drawable.Drawable check = box.getCompoundDrawables()[0]; // the box shows its state
        int unticked = check.getCurrent().hashCode();
        tap(box);
        assertTrue(box.isChecked() && check.getCurrent().hashCode() != unticked);
        dialog.buttonBar.positiveButton.button.performClick();
        CompressionReceiversTest.settle();
        assertNull(PermissionStores.getDefaultStore().getPermissions("https://cam.example.com"));
        assertEquals(browser.getString(R.string.clear_success), ShadowToast.getTextOfLatestToast());
    }

    /** A site's own permissions screen (Site settings, All sites, the site) has a plain title, its rows their icon beside the words, inset. */
    @Test
    public void sitePermissionsScreenReadsPlainlyWithEachIconBesideItsWords() {
        BaseBrowserActivity browser = startBrowser().get();
        PermissionStores.getDefaultStore().updateStatus("https://cam.example.com", PermissionType.VIDEO_CAPTURE, PermissionStatus.DENIED, true);
        View types = opened(openSettings(browser).findViewById(R.id.page_permissions)).getView();
        ArrayList<View> found = new ArrayList<>();
        opened(types.findViewById(R.id.site_settings_all_sites)).getView().findViewsWithText(found, "cam.example.com", View.FIND_VIEWS_WITH_TEXT);
        View site = opened(found.get(0)).getView();
        assertEquals("Site permissions", ((android.widget.TextView) site.findViewById(R.id.action_bar_item_text)).getText().toString());
        View row = ((android.view.ViewGroup) site.findViewById(R.id.per_site_permissions)).getChildAt(0);
        int[] icon = new int[2], words = new int[2];
        row.findViewById(R.id.icon).getLocationInWindow(icon);
        row.findViewById(R.id.caption).getLocationInWindow(words);
        float dp = browser.getResources().getDisplayMetrics().density;
        assertTrue(icon[0] >= 16 * dp && words[0] >= icon[0] + row.findViewById(R.id.icon).getWidth() && icon[1] < words[1] + row.findViewById(R.id.caption).getHeight());
    }

    @Test
    public void dataSavingsSwitchTurnsCompressionForTheEngine() {
        BaseBrowserActivity browser = startBrowser().get();
        View savings = opened(openSettings(browser).findViewById(R.id.sync)).getView();
        // The app's settings outlive a test in this sandbox, so the switch is turned from where it is.
        boolean wasOn = AppServices.getSettings().getBoolean("compression");
        flip(savings.findViewById(R.id.settings_data_savings_enabled));
        assertEquals(!wasOn, AppServices.getSettings().getBoolean("compression"));
        assertEquals(!wasOn, ShadowOpJNI.webPreferences().get("compression"));
    }

    /** Hands the browser the intent that a settings link started, as Android would, and answers the URLs of the tabs. */
    private static List<String> deliverStartedTab(BaseBrowserActivity browser) {
        AppStart.handOn(browser);
        CompressionReceiversTest.settle();
        List<String> urls = new ArrayList<>();
        for (Tab2 tab : browser.tabManager.tabs) {
            urls.add(tab.getUrl());
        }
        return urls;
    }

    /** Taps the middle of a row where the laid-out screen shows it, as the user does (a row with no size can't be hit). */
    static void tap(View row) {
        press(row, false);
    }

    /** Touches the middle of a row where the screen shows it; held, past the long-press time. */
    static void press(View row, boolean held) {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        View screen = row.getRootView();
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        assertTrue(y < screen.getHeight()); // on the screen
        SpeedDialTest.touch(screen, android.view.MotionEvent.ACTION_DOWN, x, y);
        if (held) {
            CompressionReceiversTest.settle();
        }
        SpeedDialTest.touch(screen, android.view.MotionEvent.ACTION_UP, x, y);
        CompressionReceiversTest.settle();
    }

    /** Taps the toolbar's menu button of the social layout and the grid menu's row of the given item. */
    static void pickFromGridMenu(BaseBrowserActivity browser, int item) {
        tap(browser.findViewById(R.id.action_menu));
        android.widget.ListView rows = browser.mainMenu.showMenu.popup.getListView();
        for (int i = 0; i < rows.getCount(); i++) {
            if (((android.view.MenuItem) rows.getItemAtPosition(i)).getItemId() == item) {
                tap(rows.getChildAt(i - rows.getFirstVisiblePosition()));
                return;
            }
        }
    }

    /** The settings screen as the social layout opens it: a page shown (the grid menu hides its rows on the feed), its menu's settings row. */
    static View openSettings(BaseBrowserActivity browser) {
        NavigationParamsBuilder page = NavigationRequest.withUrl("http://example.com/");
        page.ownerState = TabOpenSource.Typed;
        page.open();
        CompressionReceiversTest.settle();
        // The settings screen names the default engine, which the first start's pushed-content check brings.
        AppStart.idleUntil(() -> SearchEngineManager.instance.getDefaultEngine() != null);
        pickFromGridMenu(browser, R.id.social_menu_settings);
        return browser.getSupportFragmentManager().findFragmentByTag("settings").getView();
    }

    /**
     * The classic layout's way to settings (it has no grid menu): with the browser account signed in (signed up on the
     * account service's web page, as CommentsTest signs it in), the start page's avatar opens the profile, whose menu has Settings.
     */
    static View openClassicSettings(BaseBrowserActivity browser) throws Exception {
        AppStart.idleUntil(() -> SearchEngineManager.instance.getDefaultEngine() != null);
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(AppStart.servers().server.url() + "account/signup").post(new okhttp3.FormBody.Builder()
                .add("email", "kim@browser.example").add("password", "secret1").add("fullname", "Kim").build()).build()).execute().close();
        AccountManager accounts = AppServices.getAccountManager();
        accounts.signInWithOpera("secret1", "kim@browser.example", new AuthListener() { });
        assertTrue(AppStart.idleUntil(() -> accounts.getActiveProvider() != null));
        tap(browser.findViewById(R.id.user_avatar));
        ArrayList<View> overflow = new ArrayList<>();
        AppStart.idleUntil(() -> {
            browser.getWindow().getDecorView().findViewsWithText(overflow, browser.getString(R.string.abc_action_menu_overflow_description),
                    View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            return !overflow.isEmpty();
        });
        tap(overflow.get(0)); // the profile's menu
        tap(((android.view.ViewGroup) ((android.widget.PopupWindow) Shadows.shadowOf(browser.getApplication()).getLatestPopupWindow())
                .getContentView()).getChildAt(0)); // its first row, Settings
        return browser.getSupportFragmentManager().findFragmentByTag("settings").getView();
    }

    /** Taps a settings row's switch where it shows. */
    static void flip(View row) {
        tap(row.findViewById(R.id.opera_switch_check));
    }

    @Test
    public void aboutScreenOpensTheEulaInATab() {
        BaseBrowserActivity browser = startBrowser().get();
        View about = opened(openSettings(browser).findViewById(R.id.opera_data_describe)).getView();
        tap(about.findViewById(R.id.settings_eula));
        assertTrue(deliverStartedTab(browser).contains("https://www.browser.example/eula/mobile"));
        // The click reaches the analytics service named as the EULA link.
        List<CustomEvent> events = ReflectionHelpers.getField(ShadowBoundServiceContext.services.get(AnalyticsService.class.getName()), "events");
        assertTrue(AppStart.idleUntil(() -> events.stream().anyMatch(e -> e.name.equals("set_event") && "eula".equals(e.data.get("type")))));
    }

    @Test
    public void settingsBackArrowClosesTheSettings() {
        BaseBrowserActivity browser = startBrowser().get();
        openSettings(browser).findViewById(R.id.actionbar_arrow).performClick();
        CompressionReceiversTest.settle();
        assertNull(browser.getSupportFragmentManager().findFragmentByTag("settings"));
    }

    @Test
    public void seventhTapOnTheAboutScreenTurnsTesterModeOnAndShowsTheDeveloperInfo() {
        BaseBrowserActivity browser = startBrowser().get();
        View about = opened(openSettings(browser).findViewById(R.id.opera_data_describe)).getView();
        View installation = about.findViewById(R.id.settings_installation_id);
        assertEquals("BUILD NUMBER", ((android.widget.TextView) installation.findViewById(R.id.caption)).getText().toString()); // what the row shows: the version code
        for (int i = 0; i < 6; i++) {
            installation.performClick();
        }
        assertFalse(com.opera.android.op.TesterMode.Enabled());
        installation.performClick();
        assertTrue(com.opera.android.op.TesterMode.Enabled());
        assertEquals(View.VISIBLE, about.findViewById(R.id.settings_developer_info).getVisibility());
        StatusButton userId = (StatusButton) about.findViewById(R.id.settings_appboy_id);
        assertEquals(AppServices.getAppboyManager().appboy.getCurrentUser().getUserId(), userId.subtitle.getText().toString());
    }

    @Test
    public void contactUsOpensTheHelpScreenAndReportAProblemTheBugWizard() {
        BaseBrowserActivity browser = startBrowser().get();
        View settings = openSettings(browser);
        settings.findViewById(R.id.contact_us).performClick();
        assertEquals(com.zendesk.sdk.support.SupportActivity.class.getName(),
                Shadows.shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.report_problem).performClick();
        String wizard = "https://bugs.vendor.example/wizard/mobile?pl=Android&v=";
        assertTrue(deliverStartedTab(browser).stream().anyMatch(url -> url.startsWith(wizard)));
    }

    /** The news country list shows which country is chosen: its row alone has a ground of its own. */
    @Test
    public void newsCountryListShowsTheChosenCountry() {
        BaseBrowserActivity browser = startBrowser().get();
        android.view.ViewGroup list = (android.view.ViewGroup) opened(openSettings(browser).findViewById(R.id.country_choice)).getView().findViewById(R.id.news_stream_list);
        assertTrue(list.getChildCount() > 1);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals(AppServices.getSettings().getServerSelection().equals(row.getTag()),
                    row.getBackground().getCurrent() instanceof android.graphics.drawable.ColorDrawable
                            && ((android.graphics.drawable.ColorDrawable) row.getBackground().getCurrent()).getAlpha() > 0);
        }
    }

    /** The link rows read in the settings rows' main colour, not the lighter grey of a status line; a news country's name is its row's one main line. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the lines' heights as fonts give them
    public void linkRowsAndNewsCountriesReadAsMainLines() {
        BaseBrowserActivity browser = startBrowser().get();
        View settings = openSettings(browser);
        int main = ((android.widget.TextView) settings.findViewById(R.id.opera_data_describe).findViewById(R.id.caption)).getCurrentTextColor();
        for (int id : new int[] {R.id.page_permissions, R.id.sync, R.id.clear_private_data, R.id.contact_us, R.id.report_problem}) {
            assertEquals(main, ((android.widget.TextView) settings.findViewById(id)).getCurrentTextColor());
        }
        StatusButton country = (StatusButton) ((android.view.ViewGroup) opened(settings.findViewById(R.id.country_choice)).getView().findViewById(R.id.news_stream_list)).getChildAt(0);
        assertEquals(main, country.subtitle.getCurrentTextColor());
        int[] row = new int[2], name = new int[2];
        country.getLocationInWindow(row);
        country.subtitle.getLocationInWindow(name);
        // The name in the row's middle, under no empty line.
        assertTrue(Math.abs(name[1] + country.subtitle.getHeight() / 2 - row[1] - country.getHeight() / 2) <= browser.getResources().getDisplayMetrics().density);
    }

    /**
     * The classic layout's settings have a row the social layout's hide; it names the news-feed settings screen it opens.
     * The news turned off there, a page opens over the start page (its feed's pager, with no page left, was asked for one).
     */
    @Test
    public void classicHomePageRowNamesTheScreenItOpens() throws Exception {
        System.setProperty("server.social", "false");
        AppStart.loadNews();
        BaseBrowserActivity browser = startBrowser().get();
        android.widget.TextView row = (android.widget.TextView) openClassicSettings(browser).findViewById(R.id.get_help);
        Fragment screen = opened(row);
        assertTrue(screen instanceof NewsfeedSettingsFragment);
        assertEquals(((android.widget.TextView) screen.getView().findViewById(R.id.action_bar_item_text)).getText(), row.getText());
        flip(screen.getView().findViewById(R.id.settings_show_newsfeed));
        try {
            NavigationParamsBuilder page = NavigationRequest.withUrl("http://example.com/");
            page.ownerState = TabOpenSource.Typed;
            page.open();
            CompressionReceiversTest.settle();
            assertEquals("http://example.com/", browser.tabManager.currentTab.getUrl());
        } finally {
            AppServices.getSettings().putBoolean("enable_newsfeed", true); // the settings outlive the test
        }
    }

    /** Settings over the classic layout's own profile take the taps on their bar, where the profile's menu button lies beneath. */
    @Test
    public void classicSettingsBarActsOnNothingBeneath() throws Exception {
        System.setProperty("server.social", "false");
        AppStart.loadNews();
        BaseBrowserActivity browser = startBrowser().get();
        tap(openClassicSettings(browser).findViewById(R.id.action_bar_item_image));
        assertFalse(Shadows.shadowOf(browser.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** A tap on the settings' title or the blank end of their bar acts on nothing beneath (the address field, the menu button). */
    @Test
    public void settingsBarActsOnNothingBeneath() {
        BaseBrowserActivity browser = startBrowser().get();
        View settings = openSettings(browser);
        tap(settings.findViewById(R.id.action_bar_item_image));
        assertFalse(browser.mainMenu.showMenu.popup.isShowing());
        tap(settings.findViewById(R.id.actionbar_title));
        assertFalse(browser.findViewById(R.id.url_field).hasFocus());
    }

    /** Every settings row, About's and Data savings' reset among them, is a touch high (48dp) with its words inset from the sides. */
    @Test
    public void everySettingsRowIsATouchHigh() {
        BaseBrowserActivity browser = startBrowser().get();
        View settings = openSettings(browser);
        android.view.ViewGroup rows = (android.view.ViewGroup) ((android.view.ViewGroup) settings.findViewById(R.id.settings_scrollview)).getChildAt(0);
        List<View> all = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            all.add(rows.getChildAt(i));
        }
        all.add(opened(settings.findViewById(R.id.sync)).getView().findViewById(R.id.settings_reset_data_counter));
        float dp = browser.getResources().getDisplayMetrics().density;
        for (View row : all) {
            View words = row instanceof StatusButton ? row.findViewById(R.id.caption) : row instanceof android.widget.TextView ? row
                    : row.findViewById(R.id.opera_switch_text);
            int[] at = new int[2];
            words.getLocationInWindow(at);
            assertTrue(row.getVisibility() == View.GONE || row.getHeight() >= 48 * dp && at[0] + words.getPaddingLeft() >= 16 * dp);
        }
    }

    /** The global search switch turned off once the overlay permission was taken back is stored as off, with no trip to that permission's settings. */
    @Test
    public void globalSearchSwitchedOffWithoutTheOverlayPermissionIsStoredOff() {
        BaseBrowserActivity browser = startBrowser().get();
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        OperaSwitch search = (OperaSwitch) openSettings(browser).findViewById(R.id.pref_key_global_search_enable);
        flip(search);
        assertTrue(AppServices.getSettings().getBoolean("enable_search_widget"));
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(false); // taken back in the system's settings
        Shadows.shadowOf(browser).clearNextStartedActivities();
        flip(search);
        assertFalse(AppServices.getSettings().getBoolean("enable_search_widget"));
        assertNull(Shadows.shadowOf(browser).getNextStartedActivity());
    }

    /** The news push switch turned off unsubscribes the news user from Appboy's pushes, and a push that comes anyway shows nothing. */
    @Test
    public void newsPushSwitchedOffShowsNoPush() {
        BaseBrowserActivity browser = startBrowser().get();
        OperaSwitch push = (OperaSwitch) openSettings(browser).findViewById(R.id.news_push_switch);
        assertTrue(push.isChecked());
        flip(push);
        assertFalse(AppServices.getSettings().getBoolean("enable_news_push_notification"));
        assertEquals(com.appboy.enums.NotificationSubscriptionType.UNSUBSCRIBED, AppServices.getAppboyManager().appboy.getCurrentUser().pushSubscription);
        android.os.Bundle extra = new android.os.Bundle();
        extra.putString("id", "p1");
        extra.putString("title", "Headline");
        Shadows.shadowOf(browser.getApplication()).clearStartedServices(); // those the page opened for the menu started
        browser.sendBroadcast(new android.content.Intent("com.opera.android.intent.APPBOY_PUSH_RECEIVED").putExtra("extra", extra).putExtra("uri", "https://news.example/a"));
        CompressionReceiversTest.settle();
        android.content.Intent service = Shadows.shadowOf(browser.getApplication()).getNextStartedService();
        org.robolectric.Robolectric.buildService(com.opera.android.dashboard.newsfeed.notification.NewsNotificationService.class, service).create().startCommand(0, 1);
        CompressionReceiversTest.settle();
        assertEquals(0, Shadows.shadowOf((android.app.NotificationManager) browser.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).size());
    }
}
