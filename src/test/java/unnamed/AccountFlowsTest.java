package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.opera.android.R;
import com.opera.android.SocialBrowserActivity;
import com.opera.android.account.auth.EditOperaAccountActivity;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The account's own screens on a phone, reached by taps from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp")
public class AccountFlowsTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    /** The own profile's Edit button opens the account's edit screen; View profile shows the own posts, whose other tab (Top, Latest) can be picked. */
    @Test
    public void ownProfileEditsTheAccountAndShowsItsPostsTabs() throws Exception {
        SocialBrowserActivity browser = CommentsTest.socialBrowser("Ann");
        SettingsScreenTest.tap(browser.findViewById(R.id.user_avatar));
        SocialProfileFragment own = CircleTest.shown(browser, SocialProfileFragment.class);
        SettingsScreenTest.tap(own.getView().findViewById(R.id.edit_button));
        assertEquals(EditOperaAccountActivity.class.getName(), Shadows.shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppStart.idleUntil(() -> own.socialSource != null));
        SettingsScreenTest.tap(own.getView().findViewById(R.id.view_profile));
        SocialSourceFragment posts = CircleTest.shown(browser, SocialSourceFragment.class);
        assertTrue(AppStart.idleUntil(() -> posts.cardView.source != posts.source)); // the fetched profile bound, the screen laid out again
        com.opera.android.browser.CompressionReceiversTest.settle();
        ViewPager pager = (ViewPager) posts.getView().findViewById(R.id.feed_pager);
        String other = pager.getAdapter().getPageTitle(1 - pager.getCurrentItem()).toString(); // Top or Latest, the one not shown
        ArrayList<View> tab = new ArrayList<>();
        posts.getView().findViewsWithText(tab, other, View.FIND_VIEWS_WITH_TEXT);
        SettingsScreenTest.tap(tab.get(0));
        assertEquals(other, pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
    }

    /** The e-mail form's forgot-password link shows its words and opens the account service's page for the e-mail typed. */
    @Test
    @Config(instrumentedPackages = {"com.opera.android", "rx.internal.util", "unnamed.accountflows"}) // a sandbox of its own: signed out, as at a first start
    public void forgotPasswordLinkOpensTheLostPasswordPage() {
        BaseBrowserActivity browser = com.opera.android.browser.CompressionReceiversTest.startBrowserController().get();
        SettingsScreenTest.tap(browser.findViewById(R.id.user_avatar));
        SettingsScreenTest.tap(browser.findViewById(R.id.email_method_button));
        ((android.widget.EditText) browser.findViewById(R.id.email_login)).setText("ann@mail.example");
        assertTrue(!browser.findViewById(R.id.progress_spinner).isShown() && browser.findViewById(R.id.twitter_labels).getHeight() > 0); // nothing loads yet: no spinner over the form's last row
        ArrayList<View> link = new ArrayList<>();
        browser.getWindow().getDecorView().findViewsWithText(link, "Forgot password?", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, link.size()); // the link shows a link's words, not its resource name's
        SettingsScreenTest.tap(link.get(0));
        assertEquals("https://auth.vendor.example/account/lost-password?username=ann%40mail.example", browser.tabManager.currentTab.getUrl());
    }

    /** The e-mail form's terms link shows the terms' name and opens the terms of use in a tab. */
    @Test
    @Config(instrumentedPackages = {"com.opera.android", "rx.internal.util", "unnamed.accountflows.terms"}) // signed out, as at a first start
    public void termsLinkOpensTheTermsOfUse() {
        BaseBrowserActivity browser = com.opera.android.browser.CompressionReceiversTest.startBrowserController().get();
        SettingsScreenTest.tap(browser.findViewById(R.id.user_avatar));
        SettingsScreenTest.tap(browser.findViewById(R.id.email_method_button));
        ArrayList<View> link = new ArrayList<>();
        browser.getWindow().getDecorView().findViewsWithText(link, browser.getString(R.string.eula_text), View.FIND_VIEWS_WITH_TEXT);
        SettingsScreenTest.tap(link.get(0));
        assertEquals("https://www.vendor.example/eula/mobile", browser.tabManager.currentTab.getUrl());
    }

    /** The forgot-password link, from the e-mail form opened over the sign-in list, closes both screens: the page shows, not the list over it. */
    @Test
    @Config(instrumentedPackages = {"com.opera.android", "rx.internal.util", "unnamed.accountflows.lostpassword"}) // signed out, as at a first start
    public void forgotPasswordLinkClosesTheSignInScreensOverThePage() {
        BaseBrowserActivity browser = com.opera.android.browser.CompressionReceiversTest.startBrowserController().get();
        SettingsScreenTest.tap(browser.findViewById(R.id.user_avatar));
        SettingsScreenTest.tap(browser.findViewById(R.id.email_method_button));
        SettingsScreenTest.tap(browser.findViewById(R.id.lost_password));
        com.opera.android.browser.CompressionReceiversTest.settle();
        View list = browser.findViewById(R.id.login_method_list);
        assertTrue(list == null || !list.isShown());
        assertEquals(0, browser.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** A new Google user's sign-up form names itself and its fields, and its terms show under the button, their links tapped where they show. */
    @Test
    @Config(instrumentedPackages = {"com.opera.android", "rx.internal.util", "unnamed.accountflows.signup"}) // signed out, as at a first start
    public void newGoogleUsersSignUpFormShowsItsTitleFieldsAndTerms() {
        BaseBrowserActivity browser = com.opera.android.browser.CompressionReceiversTest.startBrowserController().get();
        android.accounts.Account google = new android.accounts.Account("bob@gmail.example", "com.google");
        Shadows.shadowOf(android.accounts.AccountManager.get(browser)).addAccount(google);
        SettingsScreenTest.tap(browser.findViewById(R.id.user_avatar));
        SettingsScreenTest.tap(browser.findViewById(R.id.google_method_button));
        Shadows.shadowOf(browser).receiveResult(Shadows.shadowOf(browser).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra("authAccount", google.name).putExtra("accountType", google.type));
        assertTrue(AppStart.idleUntil(() -> browser.getSupportFragmentManager().findFragmentByTag("confirm") != null));
        SignUpFragment form = (SignUpFragment) browser.getSupportFragmentManager().findFragmentByTag("confirm");
        com.opera.android.browser.CompressionReceiversTest.settle();
        assertEquals(browser.getString(R.string.sign_up_title), form.toolbar.getTitle().toString());
        assertEquals("Name", form.nameField.getHint().toString());
        assertEquals("Email", form.emailField.getHint().toString());
        // The terms' link, tapped where its words show, opens the terms of use.
        android.widget.TextView terms = (android.widget.TextView) form.getView().findViewById(R.id.terms_sign_up);
        int at = terms.getText().toString().indexOf(browser.getString(R.string.eula_text)) + 1, line = terms.getLayout().getLineForOffset(at);
        int[] place = new int[2];
        terms.getLocationInWindow(place);
        float x = place[0] + terms.getTotalPaddingLeft() + terms.getLayout().getPrimaryHorizontal(at);
        float y = place[1] + terms.getTotalPaddingTop() + (terms.getLayout().getLineTop(line) + terms.getLayout().getLineBottom(line)) / 2f;
        SpeedDialTest.touch(terms.getRootView(), android.view.MotionEvent.ACTION_DOWN, x, y);
        SpeedDialTest.touch(terms.getRootView(), android.view.MotionEvent.ACTION_UP, x, y);
        assertEquals("https://www.vendor.example/eula/mobile", Shadows.shadowOf(browser).getNextStartedActivity().getDataString());
    }
}
