package unnamed;

import static org.junit.Assert.assertTrue;

import com.opera.android.R;
import com.opera.android.SocialBrowserActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The own profile's menu (the phone's way to settings when signed in), through the social browser's toolbar avatar. */
// A sandbox of its own (an extra, empty instrumented package): the app's singletons start as in a new process.
@Config(instrumentedPackages = {"com.opera.android", "rx.internal.util", "unnamed.profilemenu"})
@RunWith(RobolectricTestRunner.class)
public class ProfileMenuTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    @Test
    public void ownProfileMenuOpensSettingsAndSignsOutOfBothAccounts() throws Exception {
        ActivityController<SocialBrowserActivity> start = CommentsTest.socialStart();
        AppStart.started();
        start = AppStart.newsSignIn(start, CommentsTest::socialStart, "Lee");
        SocialBrowserActivity browser = start.get();
        AuthProvider account = AppServices.getAccountManager().getProvider(AccountType.OPERA);
        // The settings screen names the default engine, which the first start's pushed-content check brings.
        AppStart.idleUntil(() -> SearchEngineManager.instance.getDefaultEngine() != null);
        browser.findViewById(R.id.user_avatar).performClick();
        SocialProfileFragment own = CircleTest.shown(browser, SocialProfileFragment.class);
        own.toolbar.getMenu().performIdentifierAction(R.id.user_profile_menu_settings, 0);
        assertTrue(CircleTest.shown(browser, PermissionSettingsFragment.class).isVisible());
        browser.onBackPressed();
        SocialProfileFragment again = CircleTest.shown(browser, SocialProfileFragment.class);
        again.toolbar.getMenu().performIdentifierAction(R.id.user_profile_menu_sign_out, 0);
        assertTrue(AppStart.idleUntil(() -> !account.isSignedIn() && !again.isAdded()));
        // The sign-out took the account's token, and with it the news login: the next start signs the news account out,
        // and the circle offers to follow again.
        start.pause().stop();
        SocialBrowserActivity next = CommentsTest.socialStart().get();
        assertTrue(AppStart.idleUntil(() -> !NewsFeedAuthManager.isLoggedIn()));
        CircleTest.circle(next, false, next.getString(R.string.circle_follow_card_title));
    }
}
