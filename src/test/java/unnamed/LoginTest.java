package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.account.auth.EditOperaAccountActivity;
import com.opera.android.browser.WebContentsWrapper;
import com.opera.android.browser.CompressionReceiversTest;
import com.opera.android.sync.ShadowNativeSyncManager;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Services;

/**
 * Accounts and sync from the account sheet against the account server stand-in: sign-up of a new Google
 * user in the app's form and sign-out, sign-in with e-mail and password, editing the
 * account, Facebook sign-in, sync from the bookmarks' sync entry and the tabs of another
 * device.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Services services;
    private ActivityController<BaseBrowserActivity> controller;
    private BaseBrowserActivity browser;
    private OperaAuthProvider primary;

    @BeforeClass
    public static void servers() throws Exception {
        System.setProperty("server.social", "false"); // the classic layout's menu
        AppStart.servers();
    }

    @Before
    public void start() throws Exception {
        services = AppStart.servers();
        // A device of this test's size, the app in a new process: its display and layout are read again.
        AppStart.newDevice();
        controller = CompressionReceiversTest.startBrowserController();
        browser = controller.get();
        // A device without Play services: the Facebook SDK finds no advertising id service to bind.
        Shadows.shadowOf(browser.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        primary = (OperaAuthProvider) AppServices.getAccountManager().getProvider(AccountType.OPERA);
    }

    @After
    public void stop() {
        // The account manager and the library's sync outlive a test in this sandbox.
        primary.logOut(new AuthListener() { });
        CompressionReceiversTest.settle();
        ShadowNativeSyncManager.reset();
        // The browser stops taking the app's events, as when it closes.
        controller.pause().stop().destroy();
    }

    /**
     * An e-mail account as the account service's sign-up page makes it (its form post): the form's create-account
     * hint opens that page, but the engine stand-in shows no page.
     */
    private void emailAccount() throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(services.server.url() + "account/signup")
                .post(new FormBody.Builder().add("email", "ann@mail.example").add("password", "secret1")
                        .add("fullname", "Ann").build()).build()).execute().close();
    }

    /** The account sheet, as the tablet toolbar's menu button opens it (TabletMenuClickListener). */
    private AccountSheetDialog sheet() {
        SettingsScreenTest.tap(browser.findViewById(R.id.action_profile));
        return (AccountSheetDialog) browser.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    /** The sheet's header opens its sign-in entry (or the signed-in account); returns its content. */
    private static Fragment content(AccountSheetDialog sheet, boolean header) {
        if (header) {
            sheet.getView().findViewById(R.id.bottom_sheet_header_darkening_view).performClick();
            CompressionReceiversTest.settle();
        }
        return sheet.getChildFragmentManager().findFragmentByTag("fnord");
    }

    private static String title(AccountSheetDialog sheet) {
        return ((TextView) sheet.getView().findViewById(R.id.bottom_sheet_header_text)).getText().toString();
    }

    /** The sign-in entry's e-mail button opens the e-mail and password form. */
    private LoginFragment emailForm(Fragment entry) {
        SettingsScreenTest.tap(entry.getView().findViewById(R.id.email_method_button));
        for (Fragment f : browser.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountsFragment) {
                return (LoginFragment) f;
            }
        }
        throw new AssertionError("no e-mail sign-in form");
    }

    private static void submit(LoginFragment form, String email, String password) {
        ((EditText) form.getView().findViewById(R.id.email_login)).setText(email);
        ((EditText) form.getView().findViewById(R.id.password_login)).setText(password);
        form.submitButton.performClick();
        AppStart.idleUntil(() -> form.getView().findViewById(R.id.progress_spinner).getVisibility() != View.VISIBLE);
    }

    @Test
    @Config(qualifiers = "xlarge-port") // a tablet: on a phone no control opens the account sheet
    public void newGoogleUserSignsUpInTheFormFromTheSheetThenSignsOutToTheSignInEntry() throws Exception {
        android.accounts.Account google = new android.accounts.Account("bob@gmail.example", "com.google");
        Shadows.shadowOf(android.accounts.AccountManager.get(browser)).addAccount(google);
        AccountSheetDialog sheet = sheet();
        content(sheet, true).getView().findViewById(R.id.google_method_button).performClick();
        Shadows.shadowOf(browser).receiveResult(Shadows.shadowOf(browser).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("authAccount", google.name).putExtra("accountType", google.type));
        AppStart.idleUntil(() -> browser.getSupportFragmentManager().findFragmentByTag("confirm") != null);
        // The account service doesn't know this Google user: the sign-up form asks for name and e-mail.
        SignUpFragment form = (SignUpFragment) browser.getSupportFragmentManager().findFragmentByTag("confirm");
        form.nameField.setText("Bob");
        form.submitButton.performClick();
        TextView error = (TextView) form.getView().findViewById(R.id.sign_up_error);
        assertTrue(AppStart.idleUntil(() -> error.getVisibility() == View.VISIBLE));
        assertEquals("token, name and email are required", error.getText().toString());
        form.emailField.setText("bob@mail.example");
        form.submitButton.performClick();
        assertTrue(AppStart.idleUntil(primary::isSignedIn));
        CompressionReceiversTest.settle();
        // The form closed the sheet; opened again, it shows the profile.
        sheet = sheet();
        assertEquals(primary.getAccountName(), title(sheet));

        // Signing out: the sheet's account shows the signed-in e-mail, whose dialog logs out.
        Fragment account = content(sheet, true);
        assertTrue(account instanceof AccountsFragment);
        account.getView().findViewById(R.id.logged_in_email).performClick();
        ((ProviderSignInDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        CompressionReceiversTest.settle();
        assertFalse(primary.isSignedIn());
        assertEquals(browser.getString(R.string.login_maxi_title), title(sheet));
        assertTrue(content(sheet, true) instanceof ConnectedAccountsFragment);
    }

    @Test
    @Config(qualifiers = "xlarge-port") // a tablet: on a phone no control opens the account sheet
    public void emailSignInFromTheSheetRefusesAWrongPasswordAndAnEmptyEmailThenShowsTheProfile() throws Exception {
        emailAccount();
        LoginFragment form = emailForm(content(sheet(), true));
        submit(form, "ann@mail.example", "wrong-pass");
        assertFalse(primary.isSignedIn());
        assertEquals(browser.getString(R.string.sync_unexpected_error), form.errorText.getText().toString());
        // An empty e-mail: the form's button stays off (the code shows no message for it).
        ((EditText) form.getView().findViewById(R.id.email_login)).setText("");
        assertFalse(form.submitButton.isEnabled());
        submit(form, "ann@mail.example", "secret1");
        assertTrue(primary.isSignedIn());
        browser.onBackPressed(); // the form, now showing the account, is left for the browser
        AccountSheetDialog sheet = sheet();
        assertEquals(primary.getAccountName(), title(sheet));
        assertTrue(content(sheet, true) instanceof AccountsFragment);
    }

    @Test
    @Config(qualifiers = "xlarge-port") // a tablet: on a phone no control opens the account sheet
    public void bookmarksSyncEntrySignsInThenTabsOfAnotherDeviceListAndOpen() throws Exception {
        emailAccount();
        ShadowNativeSyncManager.addForeignTab("Laptop", "https://example.org/read", "Reading");
        content(sheet(), false).getView().findViewById(R.id.bottom_sheet_bookmark_button).performClick();
        CompressionReceiversTest.settle();
        BookmarksFragment bookmarks = null;
        for (Fragment f : browser.getSupportFragmentManager().getFragments()) {
            bookmarks = f instanceof BookmarksFragment ? (BookmarksFragment) f : bookmarks;
        }
        MenuItem syncEntry = bookmarks.toolbar.getMenu().findItem(R.id.bookmarks_menu_synchronization);
        assertFalse(SyncController.isSyncEnabled());
        bookmarks.toolbar.getMenu().performIdentifierAction(R.id.bookmarks_menu_synchronization, 0);
        CompressionReceiversTest.settle();
        submit(emailForm(browser.getSupportFragmentManager().findFragmentByTag("settings")), "ann@mail.example", "secret1");
        assertTrue(AppStart.idleUntil(SyncController::isSyncEnabled));
        CompressionReceiversTest.settle();
        assertFalse(syncEntry.isVisible());

        // The synced tabs entry of the tab manager's menu (the tablet toolbar's).
        browser.mainMenu.onMenuItemClick(new org.robolectric.fakes.RoboMenuItem(R.id.main_menu_sync_tabs));
        CompressionReceiversTest.settle();
        SyncedTabs synced = (SyncedTabs) browser.getSupportFragmentManager().findFragmentByTag("synced-fragment");
        assertEquals("Laptop", synced.pager.getAdapter().getPageTitle(0));
        // The device's page and its rows are made in a layout pass, as on a screen.
        View screen = synced.getView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        RecyclerView tabs = (RecyclerView) synced.pager.findViewById(R.id.list);
        tabs.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 480, 800);
        View row = tabs.getLayoutManager().findViewByPosition(0);
        assertEquals("Reading", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.performClick();
        CompressionReceiversTest.settle();
        assertEquals("https://example.org/read", browser.tabManager.currentTab.getUrl());
    }

    @Test
    public void editAccountOpensTheAccountServicePageFromTheProfile() throws Exception {
        emailAccount();
        LoginFragment form = emailForm(SettingsScreenTest.opened(browser.findViewById(R.id.user_avatar)));
        // The form's fields say what they take; the password is hidden until its toggle shows it.
        EditText password = (EditText) form.getView().findViewById(R.id.password_login);
        assertEquals("Email", ((EditText) form.getView().findViewById(R.id.email_login)).getHint().toString());
        assertEquals("Password", password.getHint().toString());
        assertTrue(password.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        submit(form, "ann@mail.example", "secret1");
        Fragment profile = SettingsScreenTest.navigatedTo(browser.findViewById(R.id.user_avatar)::performClick);
        profile.getView().findViewById(R.id.edit_button).performClick();
        Activity edit = Robolectric.buildActivity(EditOperaAccountActivity.class,
                Shadows.shadowOf(browser).getNextStartedActivity()).setup().get();
        assertEquals(edit.getString(R.string.edit_account_message), edit.getTitle().toString());
        WebContentsWrapper<?> page = ReflectionHelpers.getField(edit, "webContents");
        assertEquals(services.server.url() + "account/login?service=ofa", page.getWebContents().getUrl());
    }

    @Test
    public void createAccountHintOpensTheSignUpPage() {
        LoginFragment form = emailForm(SettingsScreenTest.opened(browser.findViewById(R.id.user_avatar)));
        form.getView().findViewById(R.id.create_account_hint).performClick();
        assertEquals(com.opera.android.account.auth.OperaAuthenticationActivity.class.getName(),
                Shadows.shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
    }

    /** Back while the account service holds its answer to a wrong password; the sign-in screen's form, opened again, signs in. */
    @Test
    @Config(qualifiers = "w411dp-h731dp")
    public void backDuringAPendingEmailSignInLeavesTheAppRunningAndTheFormOpenedAgainSignsIn() throws Exception {
        emailAccount();
        Fragment entry = SettingsScreenTest.opened(browser.findViewById(R.id.user_avatar));
        synchronized (services.accounts) { // its handlers answer once this lets go
            LoginFragment form = emailForm(entry);
            ((EditText) form.getView().findViewById(R.id.email_login)).setText("ann@mail.example");
            ((EditText) form.getView().findViewById(R.id.password_login)).setText("wrong-pass");
            SettingsScreenTest.tap(form.submitButton);
            BookmarkMenuTest.back(browser);
            assertFalse(form.isAdded());
        }
        submit(emailForm(entry), "ann@mail.example", "secret1");
        assertTrue(primary.isSignedIn());
    }

    /** The Facebook SDK's login screen's answer for a user of the given token, as its FacebookActivity hands it back. */
    private static Intent facebookAnswer(Intent request, String token) throws Exception {
        android.os.Parcelable asked = request.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        com.facebook.AccessToken granted = new com.facebook.AccessToken(token, com.facebook.FacebookSdk.getApplicationId(), "1001",
                java.util.Arrays.asList("email", "public_profile", "user_friends"), null, com.facebook.AccessTokenSource.FACEBOOK_APPLICATION_NATIVE, null, null);
        Object result = ReflectionHelpers.callStaticMethod(Class.forName("com.facebook.login.LoginClient$Result"), "createTokenResult",
                ReflectionHelpers.ClassParameter.from(asked.getClass(), asked), ReflectionHelpers.ClassParameter.from(com.facebook.AccessToken.class, granted));
        return new Intent().putExtra("com.facebook.LoginFragment:Result", (android.os.Parcelable) result);
    }

    @Test
    @Config(qualifiers = "xlarge-port") // a tablet: on a phone no control opens the account sheet
    public void facebookSignInFromTheAccountSheetShowsTheProfile() throws Exception {
        // A Facebook user the account service knows.
        new OkHttpClient().newCall(new Request.Builder().url(services.server.url() + "account/social/signup")
                .post(new FormBody.Builder().add("token", "facebook:fb-cy").add("fullname", "Cy").add("email", "cy@mail.example").build())
                .build()).execute().close();
        AccountSheetDialog sheet = sheet();
        content(sheet, true).getView().findViewById(R.id.facebook_method_button).performClick();
        ShadowActivity.IntentForResult facebook = Shadows.shadowOf(browser).getNextStartedActivityForResult();
        assertEquals(com.facebook.FacebookActivity.class.getName(), facebook.intent.getComponent().getClassName());
        Shadows.shadowOf(browser).receiveResult(facebook.intent, Activity.RESULT_OK, facebookAnswer(facebook.intent, "fb-cy"));
        assertTrue(AppStart.idleUntil(primary::isSignedIn));
        CompressionReceiversTest.settle();
        assertEquals(primary.getAccountName(), title(sheet));
    }

    /** Where the news hosts don't support social (the classic layout), the accounts screen offers no Twitter sign-in. */
    @Test
    public void classicAccountsScreenOffersNoTwitterSignIn() {
        controller.pause().stop().destroy();
        AppStart.loadNews();
        try {
            controller = CompressionReceiversTest.startBrowserController();
            browser = controller.get();
            SettingsScreenTest.tap(browser.findViewById(R.id.user_avatar));
            assertTrue(browser.findViewById(R.id.google_method_button).isShown());
            assertFalse(browser.findViewById(R.id.twitter_sign_in_button).isShown());
        } finally {
            AppStart.loadNews();
        }
    }
}
