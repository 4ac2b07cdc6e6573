package unnamed;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.opera.android.R;
import com.opera.android.SocialBrowserActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A source's profile opened from its row on the sources screen, signed in to the news account. */
// A sandbox of its own (an extra, empty instrumented package): the app's singletons start as in a new process.
@Config(qualifiers = "w411dp-h731dp-xxhdpi", instrumentedPackages = {"com.opera.android", "rx.internal.util", "unnamed.sourcerow"})
@RunWith(RobolectricTestRunner.class)
public class SourceProfileRowTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    /** Followed on its profile, the source reads followed on its row after back. */
    @Test
    public void sourceFollowedOnItsProfileReadsFollowedOnItsRowAfterBack() throws Exception {
        SocialBrowserActivity browser = CommentsTest.socialBrowser("Ivy");
        SettingsScreenTest.tap(browser.findViewById(R.id.user_avatar)); // the own profile, whose Interests tile opens the sources
        SettingsScreenTest.tap(CircleTest.shown(browser, SocialProfileFragment.class).getView().findViewById(R.id.user_profile_card_follow_interests));
        RecyclerView feeds = CircleTest.feedsTab(browser);
        SettingsScreenTest.tap(CircleTest.row(feeds, "Sport Desk").findViewById(R.id.name));
        SocialSourceFragment profile = CircleTest.shown(browser, SocialSourceFragment.class);
        SettingsScreenTest.tap(profile.getView().findViewById(R.id.social_source_follow_button));
        assertTrue(AppStart.idleUntil(() -> profile.cardView.source.isFollowed()));
        BookmarkMenuTest.back(browser);
        assertTrue(AppStart.idleUntil(() -> NewsFeedTest.texts(NewsFeedTest.row(feeds, "Sport Desk")).contains(browser.getString(R.string.text_following))));
    }
}
