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
import org.robolectric.Robolectric;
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

    /** A comment posted by the signed-in user on a new article, as the comment bar sends it. */
    private static Comment post(CommentRepository repository, Article article, String text) {
        List<Comment> posted = new ArrayList<>();
        repository.addObserver(new CommentObserver() {
            public void onPostStarted(CommentItem2 item) { }
            public void onPostSucceeded(CommentItem2 item, Comment comment) { posted.add(comment); }
            public void onPostFailed(CommentItem2 item) { }
        });
        repository.sendComment(article, text);
        AppStart.idleUntil(() -> !posted.isEmpty());
        return posted.get(0);
    }

    private static Article article(String id) {
        Article article = new Article();
        article.setNewsEntryId(id);
        article.setNewsId(id + "-n");
        return article;
    }

    private static Comment listed(CommentRepository repository, Article article) {
        List<CommentListResponse> listed = new ArrayList<>();
        repository.fetchComments(article, null, 10, 0).subscribe(listed::add);
        AppStart.idleUntil(() -> listed.size() == 1);
        return listed.get(0).getData().get(0);
    }

    @Test
    public void commentIsLikedUnlikedAndReported() throws Exception {
        AppStart.started();
        assertTrue(NewsFeedAuthManager.isLoggedIn() || AppStart.signIn("Cat"));
        CommentRepository repository = DashboardService.getInstance().newsFeedApi;
        Article article = article("c-e2");
        FeedPresenter2 comments = new FeedPresenter2(FeedSort.HOT, repository, article, new FeedListener2() { // the open comment list
            public void onReset() { }
            public void onItemRemoved(int position) { }
            public void onItemsAdded(int start, java.util.Collection<? extends FeedItem2> items) { }
        });
        Comment comment = post(repository, article, "Nice");
        assertEquals("Nice", ((ArticleItem) comments.getItem(0)).source.getContent());
        comments.toggleLike(comment);
        AppStart.idleUntil(comment::isLiked);
        assertEquals(1, listed(repository, article).getLikeNum());
        comments.toggleLike(comment);
        AppStart.idleUntil(() -> !comment.isLiked());
        assertEquals(0, listed(repository, article).getLikeNum());

        CommentDialog report = new CommentDialog(Robolectric.buildActivity(android.app.Activity.class).setup().get(),
                new ArticleItem(repository, comment, article));
        report.adapter.items.get(0).selected = true;
        report.input.setText("spam");
        report.submitFeedback(report); // what the dialog's Submit sends once the account is signed in
        AppStart.idleUntil(() -> !services.comments.reports.isEmpty());
        assertEquals(Collections.singletonList(comment.getUser().getId() + "/" + comment.getId()), services.comments.reports);
    }

    @Test
    public void articleBarShowsTheCommentCount() throws Exception {
        AppStart.started();
        assertTrue(NewsFeedAuthManager.isLoggedIn() || AppStart.signIn("Dan"));
        Article article = article("c-e3");
        post(DashboardService.getInstance().newsFeedApi, article, "One");
        SocialArticleActionBar bar = new SocialArticleActionBar(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        bar.setArticle(article);
        AppStart.idleUntil(() -> article.getCommentNum() == 1);
        assertEquals("1", bar.commentCount.getText().toString());
    }
}
