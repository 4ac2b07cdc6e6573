package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.opera.android.R;
import com.opera.android.SocialBrowserActivity;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** A comment's replies beyond those its article's comments show, signed in to the news account. */
// A sandbox of its own (an extra, empty instrumented package): the app's singletons start as in a new process.
@Config(qualifiers = "w411dp-h731dp-xxhdpi", instrumentedPackages = {"com.opera.android", "rx.internal.util", "unnamed.replies"})
@RunWith(RobolectricTestRunner.class)
public class CommentRepliesTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    /** Bob's comment has four replies; the list shows the latest three and a "More replies" row, which, tapped, lists the first. */
    @Test
    public void moreRepliesRowListsTheOtherReplies() throws Exception {
        SocialBrowserActivity browser = CommentsTest.socialBrowser("Ann");
        CommentApi api = new Retrofit.Builder().baseUrl(AppStart.servers().server.url()).addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(CommentApi.class);
        Comment root = api.postComment(Collections.emptyMap(), "bob", "e3", "n3", Collections.emptyMap(), new CommentBody("Root", "t", "u"))
                .toBlocking().single().getData();
        for (int i = 1; i <= 4; i++) {
            api.postReply(Collections.emptyMap(), "cid", "e3", "n3", root.getId(), root.getId(), "bob", Collections.emptyMap(),
                    new CommentBody("Reply " + i, "t", "u")).toBlocking().single();
        }
        RecyclerView list = CommentsTest.latest(CommentsTest.openComments(browser, ArticleOverlayTest.open(browser, "e3", "Leaders meet for climate talks")));
        AppStart.idleUntil(() -> NewsFeedTest.texts(list).contains("Root"));
        for (int i = 0; i < 10 && !NewsFeedTest.texts(list).contains("More replies"); i++) { // scrolled down to it
            list.scrollBy(0, 600);
            OmniBarSearchTest.settle();
        }
        assertFalse(NewsFeedTest.texts(list).contains("Reply 1"));
        SettingsScreenTest.tap(NewsFeedTest.row(list, "More replies").findViewById(R.id.reply_load_more_view));
        assertTrue(AppStart.idleUntil(() -> {
            list.scrollBy(0, 600);
            return NewsFeedTest.texts(list).contains("Reply 1");
        }));
    }
}
