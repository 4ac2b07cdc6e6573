package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.data.Article;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.server.Services;

/** Comments through the app's comment repository (what the article's comment bar posts with), signed in to the news account. */
// A sandbox of its own (an extra, empty instrumented package): the app's singletons start as in a new process.
@Config(instrumentedPackages = {"com.opera.android", "rx.internal.util", "unnamed.comments"})
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    private static Services services;

    @BeforeClass
    public static void servers() throws Exception {
        services = AppStart.servers();
    }

    @Test
    public void postedCommentAndReplyShowInTheCommentsAndAnotherUsersReplyReachesTheInbox() throws Exception {
        AppStart.started();
        assertTrue(AppStart.signIn("Ann"));
        CommentRepository repository = DashboardService.getInstance().newsFeedApi;
        Article article = new Article();
        article.setNewsEntryId("c-e1");
        article.setNewsId("c-n1");
        List<Comment> posted = new ArrayList<>();
        repository.addObserver(new CommentObserver() {
            public void onPostStarted(CommentItem2 item) { }
            public void onPostSucceeded(CommentItem2 item, Comment comment) { posted.add(comment); }
            public void onPostFailed(CommentItem2 item) { }
        });
        repository.sendComment(article, "First!");
        AppStart.idleUntil(() -> posted.size() == 1);
        repository.sendReply(article, posted.get(0), "My own reply");
        AppStart.idleUntil(() -> posted.size() == 2);
        List<CommentListResponse> listed = new ArrayList<>();
        repository.fetchComments(article, null, 10, 3).subscribe(listed::add);
        AppStart.idleUntil(() -> listed.size() == 1);
        assertEquals("First!", listed.get(0).getData().get(0).getContent());
        assertEquals("My own reply", listed.get(0).getData().get(0).getReplies().get(0).getContent());
        assertEquals(1, listed.get(0).getSummary().getTotalNum());

        // Bob answers from his own device.
        CommentApi bob = new Retrofit.Builder().baseUrl(services.server.url()).addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(CommentApi.class);
        Comment mine = posted.get(0);
        bob.postReply(Collections.emptyMap(), "bob", "c-e1", "c-n1", mine.getId(), mine.getId(), NewsFeedStore.getNfaId(),
                Collections.emptyMap(), new CommentBody("Hi Ann", "t", "u")).toBlocking().single();
        List<Boolean> badge = new ArrayList<>();
        repository.commentListeners.add(state -> badge.add(state.hasNew()));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3)); // the sign-in's check is no longer fresh
        repository.refreshIfStale();
        AppStart.idleUntil(() -> !badge.isEmpty());
        assertEquals(Collections.singletonList(true), badge);
    }
}
