package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.data.Article;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.SocialBrowserActivity;
import com.opera.android.articles.ArticleOverlay;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.IntSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.server.Services;

/** Comments through the app's comment repository (what the article's comment bar posts with), signed in to the news account. */
// A sandbox of its own (an extra, empty instrumented package): the app's singletons start as in a new process.
@Config(qualifiers = "w411dp-h731dp-xxhdpi", instrumentedPackages = {"com.opera.android", "rx.internal.util", "unnamed.comments"})
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    private static Services services;

    @BeforeClass
    public static void servers() throws Exception {
        services = AppStart.servers();
    }

    /**
     * The social layout's browser as the launcher hands it on, signed in to the news account: the browser account
     * through the avatar's e-mail form (the comment bar asks for it too), and the news account with its token at the
     * next start.
     */
    static SocialBrowserActivity socialBrowser(String name) throws Exception {
        org.robolectric.android.controller.ActivityController<SocialBrowserActivity> start = socialStart();
        AppStart.started();
        return AppStart.newsSignIn(start, CommentsTest::socialStart, name).get();
    }

    /** The social layout's browser as the launcher hands it on, once it has its first tab. */
    static org.robolectric.android.controller.ActivityController<SocialBrowserActivity> socialStart() throws InterruptedException {
        Intent intent = AppStart.launch(new Intent(Intent.ACTION_MAIN));
        // The first tab comes once the engine has started (on a thread of its own); the clock all but stands meanwhile, as
        // the social bar's slide-in (300 ms) ends on a device after it: frames don't move it on (they do by default).
        // It moves a millisecond a step: the engine's start goes on only as it moves (standing, the tab never came).
        ShadowChoreographer.setPaused(true);
        org.robolectric.android.controller.ActivityController<SocialBrowserActivity> start = Robolectric.buildActivity(SocialBrowserActivity.class, intent).setup();
        for (int i = 0; i < 400 && start.get().tabManager.currentTab == null; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1));
        }
        ShadowChoreographer.setPaused(false);
        return start;
    }

    /** The article's comment screen, opened from the article bar's comment button; its first tab is the latest comments. */
    static ArticleCommentsFragment openComments(SocialBrowserActivity browser) {
        return openComments(browser, ArticleOverlayTest.open(browser));
    }

    static ArticleCommentsFragment openComments(SocialBrowserActivity browser, ArticleOverlay overlay) {
        overlay.articleView.getViewGroup().findViewById(R.id.comment_button).performClick();
        OmniBarSearchTest.settle();
        for (Fragment fragment : browser.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ArticleCommentsFragment) {
                return (ArticleCommentsFragment) fragment;
            }
        }
        throw new AssertionError("no comment screen");
    }

    static RecyclerView latest(ArticleCommentsFragment comments) {
        ViewPager pager = comments.getView().findViewById(R.id.viewpager);
        return pager.getChildAt(0).findViewById(R.id.comment_list);
    }

    /** The date that a comment's row shows. */
    private static String date(RecyclerView list, String comment) {
        return ((TextView) NewsFeedTest.row(list, comment).findViewById(R.id.np_thread_date)).getText().toString();
    }

    /** Taps the middle of an item of the comment row's menu, as the user does (an item with no size can't be hit). */
    private static void tapInMenu(int item) {
        OmniBarSearchTest.settle(); // the menu is laid out
        View menu = ((PopupWindow) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getContentView();
        View target = menu.findViewById(item);
        float x = target.getLeft() + target.getWidth() / 2f, y = target.getTop() + target.getHeight() / 2f;
        SpeedDialTest.touch(menu, android.view.MotionEvent.ACTION_DOWN, x, y);
        SpeedDialTest.touch(menu, android.view.MotionEvent.ACTION_UP, x, y);
        OmniBarSearchTest.settle();
    }

    @Test
    public void commentAndReplyFromTheCommentBarShowInTheArticlesCommentsAndCount() throws Exception {
        SocialBrowserActivity browser = socialBrowser("Ann");
        ArticleCommentsFragment comments = openComments(browser);
        EditText input = comments.navigationBar.findViewById(R.id.bottom_navigation_comment_edit);
        View send = comments.navigationBar.findViewById(R.id.bottom_navigation_comment_submit);
        TextView count = comments.navigationBar.findViewById(R.id.bottom_navigation_comment_badge_text);
        RecyclerView list = latest(comments);
        // Written once the list shows its first load (here the empty state): the load's answer replaces the whole list.
        assertTrue(AppStart.idleUntil(() -> list.getAdapter().getItemCount() > 0));
        input.setText("  ");
        assertFalse(send.isEnabled()); // a blank comment can't be sent
        input.setText("First!");
        send.performClick();
        assertTrue(AppStart.idleUntil(() -> NewsFeedTest.texts(list).contains("First!") && "1".equals(count.getText().toString())));
        assertEquals(NewsFeedUtils.formatDate(new java.util.Date()), date(list, "First!")); // posted now

        NewsFeedTest.row(list, "First!").performClick(); // the row's menu: reply
        tapInMenu(R.id.hide_layout);
        input.setText("My own reply");
        send.performClick();
        // A reply shows under its comment; the bar counts the article's comments.
        assertTrue(AppStart.idleUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return NewsFeedTest.texts(list).contains("My own reply") && input.getText().length() == 0;
        }));
        assertEquals("1", count.getText().toString());

        // A like from the comment's row (and its undoing) and a report from the row's menu reach the server.
        Comment mine = ((ArticleItem) ((CommentFeedAdapter) list.getAdapter()).getItem(0)).source;
        CommentApi bob = new Retrofit.Builder().baseUrl(services.server.url()).addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(CommentApi.class);
        IntSupplier likes = () -> bob.getLatestComments(Collections.emptyMap(), "bob", mine.getEntryId(), mine.getNewsId(), null, 15, 0,
                Collections.emptyMap()).toBlocking().single().getData().get(0).getLikeNum(); // as the server counts them
        list.scrollToPosition(0);
        OmniBarSearchTest.settle();
        View row = NewsFeedTest.row(list, "First!");
        SettingsScreenTest.tap(row.findViewById(R.id.np_comment_icon)); // the like, tapped where it shows
        assertTrue(AppStart.idleUntil(() -> mine.isLiked() && likes.getAsInt() == 1));
        SettingsScreenTest.tap(row.findViewById(R.id.np_comment_icon));
        assertTrue(AppStart.idleUntil(() -> !mine.isLiked() && likes.getAsInt() == 0));
        row.performClick();
        tapInMenu(R.id.category_feedback_layout);
        android.app.Dialog report = ShadowDialog.getLatestDialog();
        RecyclerView reasons = report.findViewById(R.id.np_comment_recycler_view);
        assertTrue(AppStart.idleUntil(() -> reasons.getChildCount() > 0));
        SettingsScreenTest.tap(reasons.getChildAt(0));
        SettingsScreenTest.tap(report.findViewById(R.id.positive_button)); // Send, where it shows
        assertTrue(AppStart.idleUntil(() -> !services.comments.reports.isEmpty()));
        assertEquals(Collections.singletonList(mine.getUser().getId() + "/" + mine.getId()), services.comments.reports);

        // Bob answers from his own device: the inbox check finds a new message.
        bob.postReply(Collections.emptyMap(), "bob", mine.getEntryId(), mine.getNewsId(), mine.getId(), mine.getId(), NewsFeedStore.getNfaId(),
                Collections.emptyMap(), new CommentBody("Hi Ann", "t", "u")).toBlocking().single();
        CommentRepository repository = DashboardService.getInstance().newsFeedApi;
        List<Boolean> badge = new ArrayList<>();
        repository.commentListeners.add(state -> badge.add(state.hasNew()));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3)); // the sign-in's check is no longer fresh
        repository.refreshIfStale();
        AppStart.idleUntil(() -> !badge.isEmpty());
        assertEquals(Collections.singletonList(true), badge);

        // An article Bob commented on: once it has loaded, its bar counts the comments.
        bob.postComment(Collections.emptyMap(), "bob", "e2", "n2", Collections.emptyMap(), new CommentBody("Seen it", "t", "u")).toBlocking().single();
        browser.onBackPressed(); // the comments
        OmniBarSearchTest.settle();
        for (ToggleListener listener : browser.fullscreenManager.listeners) {
            assertFalse(listener == comments.navigationBar); // the closed screen's bar is let go
        }
        browser.onBackPressed(); // the article
        OmniBarSearchTest.settle();
        Article next = new Article();
        next.setNewsEntryId("e2");
        next.setNewsId("n2");
        next.setShareUrl("https://news.example/s/2");
        ArticleRepository.getInstance().openArticle(next, TabOpenSource.HomeFeed, 0, false);
        OmniBarSearchTest.settle();
        ArticleOverlay overlay = ArticleOverlay.fromWebContents(WebTab.getTab(browser.tabManager.currentTab).chromiumTab.getWebContents());
        TextView articleCount = overlay.articleView.getViewGroup().findViewById(R.id.comment_count);
        assertTrue(AppStart.idleUntil(() -> "1".equals(articleCount.getText().toString())));
        // Its comments list Bob's as the server keeps it, dated today.
        RecyclerView bobs = latest(openComments(browser, overlay));
        assertTrue(AppStart.idleUntil(() -> NewsFeedTest.texts(bobs).contains("Seen it")));
        assertEquals(NewsFeedUtils.formatDate(new java.util.Date()), date(bobs, "Seen it"));
    }

    /** A reply to one's own new reply (the row its post added) goes under the same comment, where the server lists that comment's replies. */
    @Test
    @Config(instrumentedPackages = {"unnamed.replyroot"}) // a sandbox of its own, as the class's
    public void replyToANewReplyStaysUnderItsComment() throws Exception {
        SocialBrowserActivity browser = socialBrowser("Ann");
        ArticleCommentsFragment comments = openComments(browser, ArticleOverlayTest.open(browser, "e7", "Rail line reopens"));
        EditText input = comments.navigationBar.findViewById(R.id.bottom_navigation_comment_edit);
        View send = comments.navigationBar.findViewById(R.id.bottom_navigation_comment_submit);
        RecyclerView list = latest(comments);
        assertTrue(AppStart.idleUntil(() -> list.getAdapter().getItemCount() > 0));
        input.setText("Top");
        send.performClick();
        assertTrue(AppStart.idleUntil(() -> NewsFeedTest.texts(list).contains("Top")));
        for (String[] answer : new String[][] {{"Top", "Answer"}, {"Answer", "Answer again"}}) {
            NewsFeedTest.row(list, answer[0]).performClick(); // the row's menu: reply
            tapInMenu(R.id.hide_layout);
            input.setText(answer[1]);
            send.performClick();
            assertTrue(AppStart.idleUntil(() -> {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return NewsFeedTest.texts(list).contains(answer[1]) && input.getText().length() == 0;
            }));
        }
        Comment top = ((ArticleItem) ((CommentFeedAdapter) list.getAdapter()).getItem(0)).source;
        CommentApi bob = new Retrofit.Builder().baseUrl(services.server.url()).addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(CommentApi.class);
        List<String> replies = new ArrayList<>();
        for (Comment reply : bob.getLatestReplies(Collections.emptyMap(), "bob", top.getEntryId(), top.getNewsId(), top.getId(), null, 15,
                Collections.emptyMap()).toBlocking().single().getData()) {
            replies.add(reply.getContent());
        }
        assertTrue(replies.toString(), replies.contains("Answer") && replies.contains("Answer again"));
    }
}
