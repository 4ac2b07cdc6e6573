package unnamed;

import static org.junit.Assert.assertTrue;

import com.opera.android.R;
import com.opera.android.SocialBrowserActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Recommending (reposting) an article from its bar, signed in to the news account. */
// A sandbox of its own (an extra, empty instrumented package): the app's singletons start as in a new process.
@Config(instrumentedPackages = {"com.opera.android", "rx.internal.util", "unnamed.recommend"})
@RunWith(RobolectricTestRunner.class)
public class RecommendTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    @Test
    public void articleRecommendedFromItsBarShowsInTheOwnProfilesPosts() throws Exception {
        SocialBrowserActivity browser = CommentsTest.socialBrowser("Max");
        // The article bar's like recommends (reposts) the article; the own profile's posts tile lists it.
        ArticleOverlayTest.open(browser).articleView.getViewGroup().findViewById(R.id.like_button).performClick();
        browser.onBackPressed();
        browser.findViewById(R.id.user_avatar).performClick();
        CircleTest.shown(browser, SocialProfileFragment.class).getView().findViewById(R.id.view_profile).performClick();
        SocialSourceFragment posts = CircleTest.shown(browser, SocialSourceFragment.class);
        assertTrue(AppStart.idleUntil(() -> NewsFeedTest.texts(posts.getView()).contains("City opens new river park")));
    }
}
