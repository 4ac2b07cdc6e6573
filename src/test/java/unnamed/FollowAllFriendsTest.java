package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.SocialBrowserActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The Facebook friends list that the sources screen's people tab opens, signed in to the news account. */
// A sandbox of its own (an extra, empty instrumented package): the app's singletons start as in a new process.
@Config(qualifiers = "w411dp-h731dp-xxhdpi", instrumentedPackages = {"com.opera.android", "rx.internal.util", "unnamed.followall"})
@RunWith(RobolectricTestRunner.class)
public class FollowAllFriendsTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    /** With a Facebook session and friends the social service knows, the list's header offers its follow-all as a worded button, no empty box; confirmed, it follows them. */
    @Test
    public void followAllFollowsTheFacebookFriends() throws Exception {
        SocialBrowserActivity browser = CommentsTest.socialBrowser("Fay");
        String device = com.opera.android.dashboard.newsfeed.api.DashboardService.getInstance().newsBarRepo.getAuthHeaders().get("Device-Id");
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(AppStart.servers().server.url() + "social_user_binding") // the friends the service knows
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), "{\"payload\":{\"news_device_id\":\"" + device
                        + "\",\"platform\":\"facebook\",\"openid\":\"fay\",\"friends\":[{\"openid\":\"gil\"}]}}")).build()).execute().close();
        browser.findViewById(R.id.user_avatar).performClick(); // the own profile, whose Interests tile opens the sources
        SettingsScreenTest.tap(CircleTest.shown(browser, SocialProfileFragment.class).getView().findViewById(R.id.user_profile_card_follow_interests));
        InterestSourcesFragment sources = CircleTest.shown(browser, InterestSourcesFragment.class);
        sources.viewPager.setCurrentItem(2, false); // the people tab, shown at once
        RecyclerView people = null;
        for (Fragment tab : sources.getChildFragmentManager().getFragments()) {
            if (((InterestSourcePageFragment) tab).sourceType == InterestSourceType.INTEREST_SOURCE_PEOPLE) {
                people = tab.getView().findViewById(R.id.recycler);
            }
        }
        com.facebook.AccessToken.setCurrentAccessToken(new com.facebook.AccessToken("fb-fay", com.facebook.FacebookSdk.getApplicationId(), "1001",
                null, null, com.facebook.AccessTokenSource.FACEBOOK_APPLICATION_NATIVE, null, null)); // the device's Facebook session
        SettingsScreenTest.tap(CircleTest.row(people, browser.getString(R.string.social_friends_connected_to_social_networks, browser.getString(R.string.account_name_facebook))));
        RecyclerView friends = CircleTest.lists(CircleTest.shown(browser, InterestSourceFragment.class).getView()).get(0);
        CircleTest.row(friends, "facebook_gil");
        TextView follow = friends.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.follow_btn);
        assertEquals(browser.getString(R.string.social_follow_all), follow.getText().toString());
        assertFalse(follow instanceof CompoundButton);
        assertEquals(browser.getString(R.string.social_follow_all_friends, "1", browser.getString(R.string.account_name_facebook)),
                ((TextView) friends.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.friends)).getText().toString());
        SettingsScreenTest.tap(follow);
        CustomDialog confirm = (CustomDialog) ShadowDialog.getLatestDialog(); // asks to follow them, with the friends' count
        assertEquals(List.of(browser.getString(R.string.social_dialog_message_follow_all, "1"), browser.getString(R.string.dialog_cancel_button),
                browser.getString(R.string.social_follow_all)), NewsFeedTest.texts(confirm.getWindow().getDecorView()));
        SettingsScreenTest.tap(confirm.buttonBar.positiveButton.button);
        CompoundButton followed = CircleTest.row(friends, "facebook_gil").findViewById(R.id.checkbox);
        assertTrue(AppStart.idleUntil(followed::isChecked));
        assertEquals(browser.getString(R.string.text_following), followed.getText().toString());
        SettingsScreenTest.tap(follow); // all followed now: a note, no second dialog
        assertEquals(browser.getString(R.string.text_following), ShadowToast.getTextOfLatestToast());
        assertEquals(confirm, ShadowDialog.getLatestDialog());
        try (okhttp3.Response mine = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(AppStart.servers().server.url() + "v1/socialnet/users/" + NewsFeedStore.getNfaId() + "/followings").build()).execute()) {
            assertTrue(mine.body().string().contains("\"facebook_gil\""));
        }
    }
}
