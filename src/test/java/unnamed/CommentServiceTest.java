/*
 * Exercises the comment API against a stub server: each test starts its own Services, builds a
 * Retrofit client with the RxJava call adapter and Gson converter, and blocks for each call's
 * single response. The post and reply helpers all target one article (entry e1, news n1), so
 * within a test every comment lands on the same thread. The checks cover listing order, refused
 * blank text, like-based ranking, reports, per-article counts and the inbox's new-message flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.dashboard.newsfeed.data.Message;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.server.Services;

/** Comments, replies, likes, reports, counts and the message inbox through the app's CommentApi. */
@RunWith(RobolectricTestRunner.class)
public class CommentServiceTest {
    /**
     * Passed for every map parameter the API takes; an empty map adds nothing to the request.
     */
    private static final Map<String, String> NONE = Collections.emptyMap();
    private Services services;
    private CommentApi api;

    /**
     * A fresh server per test, so comments, likes and messages never carry over; stop() shuts it
     * down.
     */
    @Before
    public void start() throws Exception {
        services = Services.start();
        api = new Retrofit.Builder().baseUrl(services.server.url())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(CommentApi.class);
    }

    @After
    public void stop() {
        services.server.stop();
    }

    /**
     * Returns the created comment from the response's data, with the id that replies, likes and
     * reports need.
     */
    private Comment post(String user, String text) {
        return api.postComment(NONE, user, "e1", "n1", NONE, new CommentBody(text, "t", "u")).toBlocking().single().getData();
    }

    /**
     * The target's id fills both id positions, and the target's author is named as the one replied
     * to.
     */
    private Comment reply(String user, Comment to, String text) {
        return api.postReply(NONE, user, "e1", "n1", to.getId(), to.getId(), to.getUser().getId(), NONE,
                new CommentBody(text, "t", "u")).toBlocking().single().getData();
    }

    @Test
    public void postedCommentsAndRepliesAreListedLatestFirst() {
        Comment first = post("ann", "First");
        post("bob", "Second");
        reply("bob", first, "A reply");
        CommentListResponse latest = api.getLatestComments(NONE, "ann", "e1", "n1", null, 10, 1, NONE).toBlocking().single();
        // Two, not three: only top-level comments count, and the reply is nested under First,
        // which comes second.
        assertEquals(2, latest.getSummary().getTotalNum());
        assertEquals("Second", latest.getData().get(0).getContent());
        assertEquals("A reply", latest.getData().get(1).getReplies().get(0).getContent());
        List<Comment> replies = api.getLatestReplies(NONE, "ann", "e1", "n1", first.getId(), null, 10, NONE).toBlocking().single().getData();
        assertEquals(1, replies.size());
    }

    @Test
    public void emptyCommentIsRefused() {
        // A single space is refused through the response's status, not through an error in the
        // stream.
        BaseResponse<Comment> answer = api.postComment(NONE, "ann", "e1", "n1", NONE, new CommentBody(" ", "t", "u")).toBlocking().single();
        assertFalse(answer.getOpenType().isSuccess());
    }

    @Test
    public void likeRanksHotAndReportIsRecorded() {
        post("ann", "Old");
        Comment liked = post("bob", "Liked");
        post("cid", "Newest");
        api.likeComment(NONE, "ann", "e1", "n1", "like", liked.getId(), NONE, new CommentBody()).toBlocking().single();
        // Liked comes first, ahead of the newer Newest, on its one like; isLiked holds because
        // ann, who liked it, is asking.
        Comment top = api.getHotComments(NONE, "ann", "e1", "n1", 10, 0, NONE).toBlocking().single().getData().get(0);
        assertEquals("Liked", top.getContent());
        assertEquals(1, top.getLikeNum());
        assertTrue(top.isLiked());
        assertTrue(api.reportComment(NONE, "bob", "ann", "e1", "n1", liked.getId(), "spam", NONE, new Remarks("")).toBlocking().single().getOpenType().isSuccess());
        // The stub records each report as "reporter/commentId".
        assertEquals(Collections.singletonList("bob/" + liked.getId()), services.comments.reports);
    }

    @Test
    public void countsAreServedPerArticle() {
        reply("bob", post("ann", "One"), "Two");
        Article article = new Article();
        article.setNewsEntryId("e1");
        article.setNewsId("n1");
        CommentNum num = api.getCommentNum(NONE, "ann", NONE, new NewsRefList(article)).toBlocking().single().getData().get(0);
        // The count of 2 takes in the comment and its reply; the reply count alone is 1.
        assertEquals(2, num.getCount());
        assertEquals(1, num.getReplyNum());
    }

    @Test
    public void replyByAnotherUserReachesTheInboxOnce() {
        reply("bob", post("ann", "Mine"), "Answer");
        assertTrue(api.checkMessageExist(NONE, "ann", NONE).toBlocking().single().getData().hasNew());
        List<Message> inbox = api.getMessageList(NONE, "ann", 50, null, 0, NONE).toBlocking().single().getData();
        assertEquals("Answer", inbox.get(0).getContent());
        // Fetching the message list clears the new-message flag that bob's reply set.
        assertFalse(api.checkMessageExist(NONE, "ann", NONE).toBlocking().single().getData().hasNew());
    }
}
