package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.opera.android.BrowserActivity;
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
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Services;

/**
 * Accounts and sync against the account server stand-in: sign-in with e-mail and password (21.2),
 * sign-out (21.7), the account sheet (21.1), sign-up (21.3), Google sign-in (21.5), editing the account
 * (21.4), sync (21.8) and the tabs of other devices (21.9).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Services services;
    private AccountsFragment login;
    private ActivityController<BrowserActivity> controller;
    private BrowserActivity browser;

    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    @Before
    public void start() throws Exception {
        services = AppStart.servers();
        // The user signs up on the account service's web page, which posts this form.
        new OkHttpClient().newCall(new Request.Builder().url(services.server.url() + "account/signup")
                .post(new FormBody.Builder().add("email", "ann@mail.example").add("password", "secret1")
                        .add("fullname", "Ann").build()).build()).execute().close();
        controller = CompressionReceiversTest.startBrowserController();
        browser = controller.get();
        // A device without Play services: the Facebook SDK finds no advertising id service to bind.
        Shadows.shadowOf(browser.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        login = new AccountsFragment();
        EventBus.post(new FragmentNavigation(login));
        CompressionReceiversTest.settle();
    }

    @After
    public void stop() {
        // The account manager and the library's sync outlive a test in this sandbox.
        login.primaryAccount.logOut(new AuthListener() { });
        CompressionReceiversTest.settle();
        ShadowNativeSyncManager.reset();
        // The browser stops taking the app's events, as when it closes.
        controller.pause().stop().destroy();
    }

    private void submit(String email, String password) throws InterruptedException {
        ((EditText) login.getView().findViewById(R.id.email_login)).setText(email);
        ((EditText) login.getView().findViewById(R.id.password_login)).setText(password);
        if (!login.submitButton.isEnabled()) {
            return;
        }
        login.submitButton.performClick();
        for (int i = 0; i < 100 && login.getView().findViewById(R.id.progress_spinner).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void signUpThenSignInShowsTheSignedInAccount() throws Exception {
        submit("ann@mail.example", "secret1");
        assertTrue(login.primaryAccount.isSignedIn());
        assertEquals(View.VISIBLE, login.getView().findViewById(R.id.logged_in_container).getVisibility());

        // Signing out (21.7): the signed-in e-mail opens the account's dialog, whose log-out ends it.
        login.getView().findViewById(R.id.logged_in_email).performClick();
        ((ProviderSignInDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        CompressionReceiversTest.settle();
        assertFalse(login.primaryAccount.isSignedIn());
        assertEquals(View.VISIBLE, login.getView().findViewById(R.id.logged_out_container).getVisibility());
    }

    @Test
    public void wrongPasswordAndEmptyEmailAreRefused() throws Exception {
        submit("ann@mail.example", "wrong-pass");
        assertFalse(login.primaryAccount.isSignedIn());
        assertEquals(View.VISIBLE, login.formContainer.getVisibility());
        assertEquals(login.getText(OperaAuthProvider.errorMessageId(login.primaryAccount.getLastError(), true)),
                ((TextView) login.errorText).getText());
        submit("", "secret1");
        assertFalse(login.submitButton.isEnabled());
    }

    @Test
    public void accountSheetShowsTheSignInEntryThenTheSignedInProfile() throws Exception {
        // The profile button of the toolbar opens the account sheet on its menu.
        browser.openNavigationDrawer();
        CompressionReceiversTest.settle();
        AccountSheetDialog sheet = (AccountSheetDialog) browser.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(sheet.getChildFragmentManager().findFragmentByTag("fnord") instanceof NavigationMenuFragment);
        TextView title = (TextView) sheet.getView().findViewById(R.id.bottom_sheet_header_text);
        assertEquals(browser.getString(R.string.login_maxi_title), title.getText().toString());
        sheet.getView().findViewById(R.id.bottom_sheet_header_darkening_view).performClick();
        CompressionReceiversTest.settle();
        assertTrue(sheet.getChildFragmentManager().findFragmentByTag("fnord") instanceof ConnectedAccountsFragment);

        submit("ann@mail.example", "secret1");
        CompressionReceiversTest.settle();
        assertTrue(sheet.getChildFragmentManager().findFragmentByTag("fnord") instanceof AccountsFragment);
        assertEquals(login.primaryAccount.getAccountName(), title.getText().toString());
    }

    @Test
    public void syncRunsWhileSignedInAndHidesTheBookmarksSyncEntry() throws Exception {
        BookmarksFragment bookmarks = new BookmarksFragment();
        EventBus.post(new FragmentNavigation(bookmarks));
        CompressionReceiversTest.settle();
        MenuItem syncEntry = bookmarks.toolbar.getMenu().findItem(R.id.bookmarks_menu_synchronization);
        assertTrue(syncEntry.isVisible());
        assertFalse(SyncController.isSyncEnabled());

        login.primaryAccount.signIn("secret1", "ann@mail.example", new AuthListener() { });
        for (int i = 0; i < 100 && !SyncController.isSyncEnabled(); i++) {
            Thread.sleep(50);
            CompressionReceiversTest.settle();
        }
        assertTrue(SyncController.isSyncEnabled());
        assertFalse(syncEntry.isVisible());
        login.primaryAccount.logOut(new AuthListener() { });
        CompressionReceiversTest.settle();
        assertFalse(SyncController.isSyncEnabled());
    }

    @Test
    public void tabsOfAnotherDeviceListInTheSyncedTabsScreenAndOpen() throws Exception {
        ShadowNativeSyncManager.addForeignTab("Laptop", "https://example.org/read", "Reading");
        submit("ann@mail.example", "secret1");
        browser.mainMenu.onMenuItemClick(new RoboMenuItem(R.id.main_menu_sync_tabs));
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
        submit("ann@mail.example", "secret1");
        Fragment profile = SettingsScreenTest.opened(browser.findViewById(R.id.user_avatar));
        profile.getView().findViewById(R.id.edit_button).performClick();
        Activity edit = Robolectric.buildActivity(EditOperaAccountActivity.class,
                Shadows.shadowOf(browser).getNextStartedActivity()).setup().get();
        assertEquals(edit.getString(R.string.edit_account_message), edit.getTitle().toString());
        WebContentsWrapper<?> page = ReflectionHelpers.getField(edit, "webContents");
        assertEquals(services.server.url() + "account/login?service=ofa", page.getWebContents().getUrl());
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
    public void facebookSignInFromTheAccountSheetShowsTheProfile() throws Exception {
        // A Facebook user the account service knows.
        new OkHttpClient().newCall(new Request.Builder().url(services.server.url() + "account/social/signup")
                .post(new FormBody.Builder().add("token", "facebook:fb-cy").add("fullname", "Cy").add("email", "cy@mail.example").build())
                .build()).execute().close();
        browser.openNavigationDrawer();
        CompressionReceiversTest.settle();
        AccountSheetDialog sheet = (AccountSheetDialog) browser.getSupportFragmentManager().findFragmentByTag("dialog");
        sheet.getView().findViewById(R.id.bottom_sheet_header_darkening_view).performClick();
        CompressionReceiversTest.settle();
        sheet.getChildFragmentManager().findFragmentByTag("fnord").getView().findViewById(R.id.facebook_method_button).performClick();
        ShadowActivity.IntentForResult facebook = Shadows.shadowOf(browser).getNextStartedActivityForResult();
        assertEquals(com.facebook.FacebookActivity.class.getName(), facebook.intent.getComponent().getClassName());
        Shadows.shadowOf(browser).receiveResult(facebook.intent, Activity.RESULT_OK, facebookAnswer(facebook.intent, "fb-cy"));
        for (int i = 0; i < 100 && !login.primaryAccount.isSignedIn(); i++) {
            Thread.sleep(50);
            CompressionReceiversTest.settle();
        }
        assertTrue(login.primaryAccount.isSignedIn());
        assertEquals(login.primaryAccount.getAccountName(), ((TextView) sheet.getView().findViewById(R.id.bottom_sheet_header_text)).getText().toString());
    }

    /** The sign-in screen's Google button, answered by the account chooser with the device's account. */
    private void signInWithGoogle(android.accounts.Account account) throws InterruptedException {
        Fragment signIn = SettingsScreenTest.opened(browser.findViewById(R.id.user_avatar));
        signIn.getView().findViewById(R.id.google_method_button).performClick();
        Shadows.shadowOf(browser).receiveResult(Shadows.shadowOf(browser).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("authAccount", account.name).putExtra("accountType", account.type));
        Fragment form = browser.getSupportFragmentManager().findFragmentByTag("confirm");
        for (int i = 0; i < 100 && !login.primaryAccount.isSignedIn()
                && browser.getSupportFragmentManager().findFragmentByTag("confirm") == form; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void newGoogleUserSignsUpInTheFormThenSignsInDirectly() throws Exception {
        android.accounts.Account google = new android.accounts.Account("bob@gmail.example", "com.google");
        Shadows.shadowOf(android.accounts.AccountManager.get(browser)).addAccount(google);
        signInWithGoogle(google);
        // The account service doesn't know this Google user: the sign-up form asks for name and e-mail.
        SignUpFragment form = (SignUpFragment) browser.getSupportFragmentManager().findFragmentByTag("confirm");
        form.emailField.setText("Bob");
        form.passwordField.setText("bob@mail.example");
        form.submitButton.performClick();
        for (int i = 0; i < 100 && !login.primaryAccount.isSignedIn(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(login.primaryAccount.isSignedIn());

        // Signed out, the same Google account now signs in without the form (21.5).
        login.primaryAccount.logOut(new AuthListener() { });
        CompressionReceiversTest.settle();
        signInWithGoogle(google);
        assertTrue(login.primaryAccount.isSignedIn());
    }
}
