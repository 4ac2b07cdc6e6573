package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.SocialBrowserActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The message inbox (the social bar's message tab) and its new-message badge, signed in to the news account. */
// A sandbox of its own (an extra, empty instrumented package): the app's singletons start as in a new process.
@Config(instrumentedPackages = {"com.opera.android", "rx.internal.util", "unnamed.inbox"})
@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    @Test
    public void replyAndLikeByOthersShowInTheInboxAndItsBadge() throws Exception {
        SocialBrowserActivity browser = CommentsTest.socialBrowser("Ann");
        // Ann's comment, Bob's reply to it and Cid's like of it, each from their own device.
        CommentApi api = new retrofit2.Retrofit.Builder().baseUrl(AppStart.servers().server.url())
                .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build().create(CommentApi.class);
        Comment mine = api.postComment(Collections.emptyMap(), NewsFeedStore.getNfaId(), "e1", "e1-n", Collections.emptyMap(),
                new CommentBody("Nice park", "t", "u")).toBlocking().single().getData();
        api.postReply(Collections.emptyMap(), "bob", "e1", "e1-n", mine.getId(), mine.getId(), NewsFeedStore.getNfaId(),
                Collections.emptyMap(), new CommentBody("Hi Ann", "t", "u")).toBlocking().single();
        api.likeComment(Collections.emptyMap(), "cid", "e1", "e1-n", "like", mine.getId(), Collections.emptyMap(),
                new CommentBody("", "t", "u")).toBlocking().single();
        // A tab of the social bar checks for messages once the last check is old; the inbox tab's badge counts them.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        browser.findViewById(R.id.social_bottom_circle_button).performClick();
        TextView badge = browser.findViewById(R.id.social_bottom_message_button).findViewById(R.id.countText);
        assertTrue(AppStart.idleUntil(() -> badge.isShown() && badge.getText().toString().contains("2")));
        browser.findViewById(R.id.social_bottom_message_button).performClick();
        // Its page lists Bob's reply under Ann's comment, and Cid's like of it.
        assertTrue(AppStart.idleUntil(() -> NewsFeedTest.texts(browser.findViewById(R.id.dashboard_view_pager))
                .containsAll(Arrays.asList("Hi Ann", "Nice park", "cid liked your comment"))));
        // Back to the circle, then the News tab: its own page shows (the tab keeps its pages by history entry, not place).
        BookmarkMenuTest.back(browser);
        SettingsScreenTest.tap(browser.findViewById(R.id.social_bottom_news_button));
        assertFalse(browser.findViewById(R.id.dashboard_view_pager).isShown());
    }
}
