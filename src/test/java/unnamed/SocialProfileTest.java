package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.SocialBrowserActivity;
import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.feed.ui.FeedView;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Source profiles and the own profile through the social browser's screens, signed in to the news account. */
// A sandbox of its own (an extra, empty instrumented package): the app's singletons start as in a new process.
@Config(instrumentedPackages = {"com.opera.android", "rx.internal.util", "unnamed.profile"})
@RunWith(RobolectricTestRunner.class)
public class SocialProfileTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    @Test
    public void sourceFollowedFromTheCirclesSuggestionsCountsOnTheOwnProfile() throws Exception {
        SocialBrowserActivity browser = CommentsTest.socialBrowser("Kim");
        SocialRepository social = DashboardService.getInstance().newsBarRepo;
        List<Object> done = new ArrayList<>();
        social.followById("daily-herald").subscribe(done::add);
        AppStart.idleUntil(() -> !done.isEmpty());
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(AppStart.servers().server.url() + "v1/comment/post?user_id=bob&eid=e1&nid=n1")
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), "{\"content\":\"Nice\"}")).build()).execute().close();
        // Following a source, the circle shows its posts, each card with its comment count, and a card of suggested sources.
        FeedView feed = (FeedView) CircleTest.circle(browser, true, "Tall ships sail into the harbour");
        feed.recyclerView.scrollToPosition(1); // the next post, under the first (a video's tall card)
        assertTrue(AppStart.idleUntil(() -> NewsFeedTest.texts(feed).contains("City opens new river park")));
        TextView comments = NewsFeedTest.row(feed.recyclerView, "City opens new river park").findViewById(R.id.comment_count);
        assertEquals("1", comments.getText().toString());
        List<RecyclerView> card = new ArrayList<>();
        assertTrue(AppStart.idleUntil(() -> {
            feed.recyclerView.scrollToPosition(2); // the suggestions' place
            card.clear();
            for (RecyclerView list : CircleTest.lists(feed.recyclerView)) {
                if (list != feed.recyclerView && NewsFeedTest.texts(list).contains("Tech Wire")) {
                    card.add(list);
                }
            }
            return !card.isEmpty();
        }));
        RecyclerView suggested = card.get(0);
        NewsFeedTest.row(suggested, "Tech Wire").performClick(); // opens the source's profile, with no list to tell of a follow
        SocialSourceFragment profile = CircleTest.shown(browser, SocialSourceFragment.class);
        assertEquals("Tech Wire", ((TextView) profile.getView().findViewById(R.id.social_source_name)).getText().toString());
        assertTrue(AppStart.idleUntil(() -> NewsFeedTest.texts(profile.getView()).contains("Small rocket reaches orbit on second try"))); // its own articles
        profile.getView().findViewById(R.id.social_source_follow_button).performClick();
        assertTrue(AppStart.idleUntil(() -> profile.cardView.source.isFollowed()));
        assertFalse(ShadowToast.showedToast(browser.getString(R.string.error_follow_text))); // followed, without an error
        browser.onBackPressed();
        // The own profile, from the toolbar's avatar, counts both sources.
        browser.findViewById(R.id.user_avatar).performClick();
        SocialProfileFragment own = CircleTest.shown(browser, SocialProfileFragment.class);
        assertTrue(AppStart.idleUntil(() -> "2".equals(own.followingCount.getText().toString())));
    }
}
