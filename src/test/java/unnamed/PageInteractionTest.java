package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.os.Looper;

import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import com.opera.android.browser.chromium.ChromiumTab;
import com.opera.android.browser.chromium.ShadowChromiumTab;
import com.opera.android.browser.dialog.ShadowBluetoothChooserDialog;
import com.opera.android.browser.passwordmanager.PasswordManagerDialogRequest;
import com.opera.android.browser.passwordmanager.ShadowPasswordManagerDialogRequest;
import com.opera.android.op.AuthenticationDialogDelegate;
import com.opera.android.search.ShadowYandexPromotionTabHelper;
import com.opera.android.R;
import com.opera.android.op.GURL;
import com.opera.android.op.NativeChromiumTabDelegate;
import com.opera.android.op.NativeJavaScriptDialogManagerDelegate;
import com.opera.android.op.OpJNI;
import com.opera.android.op.WebContextMenuData;
import com.opera.android.op.WebReferrerPolicy;
import com.opera.android.op.ShadowOpJNI;

import java.time.Duration;

import org.chromium.content.browser.ContentVideoView;
import org.chromium.components.navigation_interception.NavigationParams;
import org.chromium.content_public.browser.WebContents;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Web page interaction in the running browser: the long-press menu, the page's JavaScript dialogs. */
@RunWith(RobolectricTestRunner.class)
public class PageInteractionTest {
    private BaseBrowserActivity browser;
    private ActivityController<BaseBrowserActivity> controller;

    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers(); // the news hosts' config: the launcher hands on to the layout it chooses
    }

    private static void settle() {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Before
    public void startBrowser() throws InterruptedException {
        controller = BrowserStart.start();
        browser = controller.get();
        settle();
        NavigationParamsBuilder params = NavigationRequest.withUrl("http://example.com/");
        params.ownerState = TabOpenSource.Typed;
        params.open();
        settle();
    }

    /** The dialog the page's tab shows; OK is pressed after the test's changes. */
    private static CustomDialog shown() {
        settle();
        return (CustomDialog) ShadowDialog.getLatestDialog();
    }

    private WebContents page() {
        return ((WebTab) browser.tabManager.currentTab).delegatingTab.getActiveTab().chromiumTab.getWebContents();
    }

    private ChromiumTab tab() {
        return ((WebTab) browser.tabManager.currentTab).delegatingTab.getActiveTab().chromiumTab;
    }

    @After
    public void endBrowser() {
        controller.destroy();
    }

    @Test
    public void longPressOnALinkOpensItInANewTab() {
        pickFromLinkMenu(browser, "http://example.com/linked", "http://example.com/linked", 2131494012); // "open in new tab"
        // The new tab is asked of the browser screen by intent; the system hands it to the running one.
        AppStart.handOn(browser);
        settle();
        assertEquals(2, browser.tabManager.getTabCount());
        assertEquals("http://example.com/linked", browser.tabManager.tabs.get(1).getUrl());
    }

    /** A long-press on a link (its address, and as typed) in the browser's page opens the menu dialog; the row of the given item is tapped where it shows. */
    static void pickFromLinkMenu(BaseBrowserActivity browser, String url, String typedUrl, int item) {
        SettingsScreenTest.tap(linkMenu(browser, url, typedUrl).findViewById(item));
        settle();
    }

    /** The menu dialog's view that a long-press on a link in the browser's page opens. */
    private static View linkMenu(BaseBrowserActivity browser, String url, String typedUrl) {
        WebContents page = ((WebTab) browser.tabManager.currentTab).delegatingTab.getActiveTab().chromiumTab.getWebContents();
        OpJNI.SwigDirector_NativeContextMenuHelper_showContextMenu(ShadowOpJNI.contextMenuHelperOf(page),
                WebContextMenuData.MediaType.MediaTypeNone.swigValue(), url, "Linked",
                typedUrl, "", "", "", false, "http://example.com/",
                WebReferrerPolicy.WebReferrerPolicyDefault.swigValue(), 10, 10, "");
        settle();
        return ((MenuDialogFragment) browser.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
    }

    /** The link menu (a popup menu) on a small screen: the link's address over its rows, each row a touch high (48dp) and its text whole. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h700dp-mdpi")
    public void linkMenuShowsItsAddressOverWholeRows() {
        View menu = linkMenu(browser, "http://example.com/linked", "http://example.com/linked");
        android.widget.TextView header = (android.widget.TextView) menu.findViewById(R.id.header_title);
        assertEquals("http://example.com/linked", header.getText().toString());
        assertTrue(header.isShown());
        android.view.ViewGroup rows = (android.view.ViewGroup) menu.findViewById(R.id.item_container);
        assertEquals(5, rows.getChildCount());
        int[] headerAt = new int[2], rowAt = new int[2];
        header.getLocationInWindow(headerAt);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            row.getLocationInWindow(rowAt);
            assertTrue(rowAt[1] >= headerAt[1] + header.getHeight()); // under the header
            assertTrue(row.getHeight() >= 48); // mdpi: a pixel a dp
            android.widget.TextView text = null; // the row's title (or, checkable, its checkbox)
            for (int k = 0; k < ((android.view.ViewGroup) row).getChildCount(); k++) {
                View child = ((android.view.ViewGroup) row).getChildAt(k);
                text = child instanceof android.widget.TextView && child.getVisibility() == View.VISIBLE ? (android.widget.TextView) child : text;
            }
            assertEquals(1, text.getLineCount()); // not broken into lines: the row is as wide as its text
        }
    }

    @Test
    public void linkMenuCopiesTheLinkAddress() {
        pickFromLinkMenu(browser, "http://example.com/linked", "http://example.com/linked?as=typed", 2131494014); // "copy link address"
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) browser.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("http://example.com/linked?as=typed", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void linkOpenedInAPrivateTabIsPrivate() {
        pickFromLinkMenu(browser, "http://example.com/linked", "http://example.com/linked", 2131494013); // "open in private tab"
        assertEquals(2, browser.tabManager.getTabCount());
        assertEquals("http://example.com/linked", browser.tabManager.tabs.get(1).getUrl());
        assertTrue(browser.tabManager.tabs.get(1).isPrivate());
    }

    @Test
    public void alertPromptConfirmAndBeforeUnloadAnswerThePage() {
        // The engine asks the tab's delegate for its dialog manager, then sends the page's requests.
        NativeJavaScriptDialogManagerDelegate dialogs = ShadowChromiumTab.delegateOf(page())
                .GetJavaScriptDialogManagerDelegate();

        long alert = ShadowOpJNI.newDialogClosedCallback();
        OpJNI.SwigDirector_NativeJavaScriptDialogManagerDelegate_RunAlertDialog(dialogs, "http://example.com/", "Hello", alert);
        CustomDialog dialog = shown();
        assertFalse(dialog.buttonBar.negativeButton.button.isShown()); // an alert offers only OK
        dialog.buttonBar.positiveButton.button.performClick();
        settle();
        assertEquals("true:", ShadowOpJNI.dialogAnswer(alert));

        long prompt = ShadowOpJNI.newDialogClosedCallback();
        OpJNI.SwigDirector_NativeJavaScriptDialogManagerDelegate_RunPromptDialog(dialogs, "http://example.com/", "Name?", "Ann", prompt);
        dialog = shown();
        java.util.ArrayList<View> question = new java.util.ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(question, "Name?", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(question.size() == 1 && question.get(0).isShown()); // the page's question shows over its field
        dialog.buttonBar.positiveButton.button.performClick();
        settle();
        assertEquals("true:Ann", ShadowOpJNI.dialogAnswer(prompt));

        long confirm = ShadowOpJNI.newDialogClosedCallback();
        OpJNI.SwigDirector_NativeJavaScriptDialogManagerDelegate_RunConfirmDialog(dialogs, "http://example.com/", "Sure?", confirm);
        shown().buttonBar.negativeButton.button.performClick();
        settle();
        assertEquals("false:", ShadowOpJNI.dialogAnswer(confirm));

        long leave = ShadowOpJNI.newDialogClosedCallback();
        OpJNI.SwigDirector_NativeJavaScriptDialogManagerDelegate_RunBeforeUnloadDialog(dialogs, false, leave);
        shown().buttonBar.positiveButton.button.performClick();
        settle();
        assertEquals("true:", ShadowOpJNI.dialogAnswer(leave));
    }

    @Test
    public void unresponsivePageAsksToWaitOrClose() {
        // The engine reports the page's renderer hung; "wait" keeps the page, "close" ends its tab.
        Tab2 hung = browser.tabManager.currentTab;
        page().rendererHung();
        CustomDialog dialog = shown();
        dialog.buttonBar.positiveButton.button.performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertSame(hung, browser.tabManager.currentTab);
        page().rendererHung();
        shown().buttonBar.negativeButton.button.performClick();
        settle();
        assertFalse(browser.tabManager.tabs.contains(hung));
    }

    /** The page goes fullscreen and shows its video fullscreen over the browser; leaving the browser ends both. */
    @Test
    public void pageAndVideoFullscreenEndWhenTheBrowserStops() {
        ChromiumTab tab = ((WebTab) browser.tabManager.currentTab).delegatingTab.getActiveTab().chromiumTab;
        // The engine's part: the page asks for fullscreen, then its video goes fullscreen in the tab's embedder.
        tab.webContentsDelegate.toggleFullscreenModeForTab(true);
        View video = new View(browser);
        ContentVideoView.enterFullscreen(tab.webContentsDelegate.getContentVideoViewEmbedder(), video);
        settle();
        assertTrue(browser.pendingTasks.isControllerActive());
        assertSame(browser.getWindow().getDecorView(), video.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, browser.getRequestedOrientation());

        controller.pause().stop();
        assertFalse(browser.pendingTasks.isControllerActive());
        assertNull(video.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, browser.getRequestedOrientation());
    }

    @Test
    public void httpAuthenticationDialogAnswersWithTheCredentials() {
        // The engine asks the browser's resource delegate for the dialog, then shows it for the tab.
        long request = OpJNI.SwigDirector_OperaResourceDispatcherHostDelegate_CreateAuthenticationDialog(
                ShadowOpJNI.resourceDispatcherHostDelegate(), "example.com", "Members", "", "", 0);
        AuthenticationDialogDelegate delegate = (AuthenticationDialogDelegate) ShadowOpJNI.director(request);
        OpJNI.SwigDirector_AuthenticationDialogDelegate_SetOwner(delegate, tab());
        OpJNI.SwigDirector_AuthenticationDialogDelegate_OnShow(delegate);
        CustomDialog dialog = shown();
        // Its fields and box say what they are; the password is typed hidden.
        assertEquals("User name|Password|Save password", ((EditText) dialog.findViewById(2131493157)).getHint() + "|"
                + ((EditText) dialog.findViewById(2131493158)).getHint() + "|" + ((android.widget.TextView) dialog.findViewById(2131493159)).getText());
        assertTrue(((EditText) dialog.findViewById(2131493158)).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        ((EditText) dialog.findViewById(2131493157)).setText("ann");
        ((EditText) dialog.findViewById(2131493158)).setText("secret");
        dialog.buttonBar.positiveButton.button.performClick();
        settle();
        assertEquals("ann:secret", ShadowOpJNI.authAnswer(request));
    }

    /** In a private tab the box is hidden and left unchecked, though the stored credentials fill the fields. */
    @Test
    public void httpAuthenticationDialogInAPrivateTabDoesNotRemember() {
        TabsTest.load(NavigationRequest.withUrl("http://p.example/").incognito(true).forcePost());
        long request = OpJNI.SwigDirector_OperaResourceDispatcherHostDelegate_CreateAuthenticationDialog(
                ShadowOpJNI.resourceDispatcherHostDelegate(), "p.example", "Members", "ann", "secret", 0);
        AuthenticationDialogDelegate delegate = (AuthenticationDialogDelegate) ShadowOpJNI.director(request);
        OpJNI.SwigDirector_AuthenticationDialogDelegate_SetOwner(delegate, tab());
        OpJNI.SwigDirector_AuthenticationDialogDelegate_OnShow(delegate);
        CustomDialog dialog = shown();
        assertEquals("ann", ((EditText) dialog.findViewById(2131493157)).getText().toString());
        assertFalse(((android.widget.Checkable) dialog.findViewById(2131493159)).isChecked());
    }

    @Test
    public void savePasswordPromptAnswersThePasswordManager() throws Exception {
        // The native password manager makes the request for the tab and asks for the remember prompt.
        java.lang.reflect.Method create = PasswordManagerDialogRequest.class.getDeclaredMethod("create", long.class, ChromiumTab.class);
        java.lang.reflect.Method show = PasswordManagerDialogRequest.class.getDeclaredMethod("showRememberPasswordDialog");
        create.setAccessible(true);
        show.setAccessible(true);
        show.invoke(create.invoke(null, 7L, tab()));
        shown().buttonBar.positiveButton.button.performClick();
        settle();
        assertEquals(Boolean.TRUE, ShadowPasswordManagerDialogRequest.answer(7L));
    }

    @Test
    public void multipleChoicePopupAnswersWithTheChosenEntry() {
        long popup = ShadowOpJNI.newMultipleChoiceRequest("mic1", "Front microphone", "mic2", "Headset");
        OpJNI.SwigDirector_NativeChromiumTabDelegate_RequestMultipleChoiceDialog(ShadowChromiumTab.delegateOf(page()),
                NativeChromiumTabDelegate.MultipleChoiceDialogType.AudioSource.swigValue(), "http://example.com/", popup);
        CustomDialog dialog = shown();
        ((ListView) dialog.findViewById(2131493623)).performItemClick(null, 1, 1);
        assertTrue(dialog.buttonBar.positiveButton.button.getHeight() > 0); // OK shows under the entries
        dialog.buttonBar.positiveButton.button.performClick();
        settle();
        assertEquals("mic2", ShadowOpJNI.multipleChoiceAnswer(popup));
    }

    @Test
    public void blockedPopupOpensFromItsBanner() {
        OpJNI.SwigDirector_NativePopupBlockingHelper_onPopupBlocked(ShadowOpJNI.popupBlockingHelperOf(page()),
                GURL.getCPtr(new GURL("http://example.com/popup")));
        // Its banner's action, tapped while the banner shows.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        browser.getWindow().getDecorView().findViewById(R.id.snackbar_action).performClick();
        settle();
        assertEquals(2, browser.tabManager.getTabCount());
        assertEquals("http://example.com/popup", browser.tabManager.currentTab.getUrl());
    }

    /** Taps the tab's infobar button labelled with the given text, where the laid-out screen shows it over the page, with its message whole. */
    private void tapInfobarButton(int label) {
        android.widget.TextView button = (android.widget.TextView) tab().infoBarContainer.findViewById(2131493620);
        android.widget.TextView message = (android.widget.TextView) tab().infoBarContainer.findViewById(R.id.infobar_message);
        assertEquals(browser.getString(label), button.getText().toString());
        assertTrue(BrowserMenuTest.showsOnScreen(button) && BrowserMenuTest.showsOnScreen(message));
        assertTrue(message.getLineCount() <= 2);
        SettingsScreenTest.tap(button);
    }

    /** The page's popup is let through from its banner; back on the page's tab, two app banners are each installed. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h731dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void blockedPopupThenAppBannersAreEachAnsweredOnThePagesTab() {
        Tab2 pageTab = browser.tabManager.currentTab;
        WebContents page = page();
        OpJNI.SwigDirector_NativePopupBlockingHelper_onPopupBlocked(ShadowOpJNI.popupBlockingHelperOf(page),
                GURL.getCPtr(new GURL("http://example.com/popup")));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        browser.getWindow().getDecorView().findViewById(R.id.snackbar_action).performClick();
        settle();
        controller.newIntent(new Intent("com.opera.android.action.ACTIVATE_TAB").putExtra("tabId", pageTab.getId()));
        settle();
        // The engine hands the app's manifest: short name, name, display mode, orientation and colours.
        OpJNI.SwigDirector_NativeAppBannerManager_showBanner(ShadowOpJNI.appBannerManagerOf(page),
                Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888), "Ex", "Example app",
                GURL.getCPtr(new GURL("http://example.com/app")), 3, 1, 0xff336699L, 0xffffffffL, false);
        settle();
        tapInfobarButton(R.string.app_banner_install_button);
        java.util.List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent install = sent.get(sent.size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
        assertEquals("Ex", install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent app = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(3, app.getIntExtra("org.opera.browser.webapp_display_mode", 0));
        assertEquals(1, app.getIntExtra("org.chromium.content_public.common.orientation", 0));
        assertEquals("Example app", app.getStringExtra("org.opera.browser.webapp_name"));
        assertEquals("Ex", app.getStringExtra("org.opera.browser.webapp_short_name"));
        // A second banner on the same tab, for an app whose icon the engine could not fetch.
        OpJNI.SwigDirector_NativeAppBannerManager_showBanner(ShadowOpJNI.appBannerManagerOf(page), null, "",
                "Other app", GURL.getCPtr(new GURL("http://example.com/other")), 2, 0, 0L, 0L, false);
        settle();
        tapInfobarButton(R.string.app_banner_install_button);
        sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("Other app", sent.get(sent.size() - 1).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
    }

    @Test
    public void storeLinkIsHandedToTheInstalledStoreApp() {
        String url = "https://play.google.com/store/apps/details?id=com.example";
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        store.filter = new IntentFilter(Intent.ACTION_VIEW);
        store.filter.addDataScheme("https");
        store.filter.addDataAuthority("play.google.com", null);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), store);
        // The engine asks the tab's navigation delegate before it follows a link.
        assertEquals(true, tab().navigationInterceptor.shouldIgnoreNavigation(
                new NavigationParams(url, "", false, true, 0, false, false, true, false)));
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.android.vending", started.getComponent().getPackageName());
        assertEquals(url, started.getDataString());
    }

    @Test
    public void textSelectionHandleShowsItsMagnifierUntilTheSelectionEnds() {
        // The engine reports a selection handle taken up, the preview it renders, and the end.
        ContentViewDelegate selection = tab().containerView.contentView.contentViewClient;
        selection.onSelectionEvent(0, new android.graphics.Rect(10, 10, 30, 30));
        Bitmap preview = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        selection.onSelectionPreview(preview, new android.graphics.Rect(5, 6, 25, 26));
        assertEquals(preview, tab().containerView.selectionPreview.bitmap);
        selection.onSelectionEvent(3, new android.graphics.Rect(10, 10, 30, 30));
        assertEquals(null, tab().containerView.selectionPreview);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h731dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void partnerEngineBecomesTheDefaultFromItsInfobar() {
        // The partner engine is listed (as pushed search engine content lists it).
        SearchEngineManager.instance.addEngine(new SearchEngineBuilder("Yandex", "https://yandex.ru/search/?text=%s", null, null, SearchEngineType.PUSHED));
        settle();
        // Its page asks, through the native side, to become the default engine.
        ShadowYandexPromotionTabHelper.helperOf(page()).askToSetAsDefault("yandex.ru", 5);
        settle();
        tapInfobarButton(R.string.yes_button);
        assertEquals("Yandex", SearchEngineManager.instance.getDefaultEngine().name);
        assertEquals(true, ShadowYandexPromotionTabHelper.replied(5));
    }

    @Test
    public void pageThatClosesItselfLeavesAStartPageTab() {
        // window.close(): the engine asks the page's delegate to close it; no other tab was shown before.
        page().delegate.closeContents();
        settle();
        assertEquals(1, browser.tabManager.getTabCount());
        assertEquals(true, browser.tabManager.currentTab.isStartPage());
        assertEquals(android.view.View.VISIBLE, browser.findViewById(2131493673).getVisibility());
    }

    /** The chooser's rows, Pair and Cancel are tapped where the phone's screen shows them. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void bluetoothRequestListsTheFoundDevicesAndAnswersThePickedOne() {
        ShadowBluetoothChooserDialog.request(tab(), "http://example.com", 9L, "d1", "Heart monitor", "d2", "Speaker");
        CustomDialog dialog = shown();
        ListView devices = (ListView) dialog.findViewById(2131493623);
        assertEquals(View.VISIBLE, devices.getVisibility());
        assertEquals(2, devices.getAdapter().getCount());
        assertEquals("Speaker", devices.getAdapter().getItem(1).toString());
        assertTrue(dialog.findViewById(R.id.header).getBottom() <= devices.getTop()); // the page's words over its list
        SettingsScreenTest.tap(devices.getChildAt(1));
        SettingsScreenTest.tap(dialog.buttonBar.positiveButton.button);
        assertEquals("d2", ShadowBluetoothChooserDialog.answer(9L));
        ShadowBluetoothChooserDialog.request(tab(), "http://example.com", 10L, "d1", "Heart monitor");
        dialog = shown();
        SettingsScreenTest.tap(dialog.buttonBar.negativeButton.button);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lockOfASecurePageShowsItsSiteInfo() {
        // The plain http page shows no lock.
        assertEquals(View.GONE, browser.findViewById(R.id.action_clear).getVisibility());
        NavigationParamsBuilder params = NavigationRequest.withUrl("https://secure.example.com/");
        params.ownerState = TabOpenSource.Typed;
        params.open();
        settle();
        // The engine reports an https page secure; its URL field shows the lock.
        View lock = browser.findViewById(R.id.action_clear);
        assertEquals(View.VISIBLE, lock.getVisibility());
        lock.performClick();
        settle();
        View info = browser.getSupportFragmentManager().findFragmentById(0x7f0c039c).getView();
        assertEquals("https://secure.example.com/", ((android.widget.TextView) info.findViewById(R.id.url)).getText().toString());
        assertEquals(browser.getString(R.string.site_caption_secure), ((android.widget.TextView) info.findViewById(R.id.security)).getText().toString());
        assertEquals(browser.getString(R.string.visited_first_time), ((android.widget.TextView) info.findViewById(R.id.first_visit)).getText().toString());
    }
}
