package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.opera.android.R;
import com.opera.android.SocialBrowserActivity;
import com.opera.android.articles.ArticleOverlay;
import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.data.Article;

import com.opera.android.dashboard.newsfeed.feed.ui.FeedView;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A news article opened in its tab's article overlay: its related articles, reading mode and the overlay's action bar. */
@RunWith(RobolectricTestRunner.class)
public class ArticleOverlayTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
    }

    /** Opens an article as a feed card's click does; the overlay's native stand-in loads its readable page in the current tab. */
    static ArticleOverlay open(BaseBrowserActivity browser) {
        return open(browser, "e1", "City opens new river park");
    }

    static ArticleOverlay open(BaseBrowserActivity browser, String entryId, String title) {
        Article article = new Article();
        article.setNewsEntryId(entryId);
        article.setTitle(title);
        article.setShareUrl("https://news.example/s/1");
        ArticleRepository.getInstance().openArticle(article, TabOpenSource.HomeFeed, 0, false);
        OmniBarSearchTest.settle();
        return ArticleOverlay.fromWebContents(WebTab.getTab(browser.tabManager.currentTab).chromiumTab.getWebContents());
    }

    /** The social start page's feed, as the tab shows it. */
    private static FeedView startFeed(BaseBrowserActivity browser) {
        SocialFeedTabPage page = (SocialFeedTabPage) ((WebTab) browser.contentView.model.currentTab).delegate;
        return page.getView().findViewById(R.id.feed_view);
    }

    /**
     * A card opens its article in the tab's overlay; once it has been read a while (the read tracker's five
     * seconds), the feed it came from shows the category's related articles that it didn't hold yet, under the card.
     */
    @Test
    public void openedArticleBringsRelatedArticles() {
        // The feed leaves out the articles it holds and those reported shown; the other tests' opened ones outlive their install here.
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getField(ArticleCache.getInstance(), "cachesByTag")).clear();
        FeedTracker.getInstance().getPrimaryKeys().clear();
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        FeedView feed = startFeed(browser);
        AppStart.idleUntil(() -> NewsFeedTest.texts(feed).contains("City opens new river park"));
        SettingsScreenTest.tap(NewsFeedTest.row(feed.recyclerView, "City opens new river park"));
        OmniBarSearchTest.settle();
        assertEquals("e1", ArticleOverlay.fromWebContents(WebTab.getTab(browser.tabManager.currentTab).chromiumTab.getWebContents())
                .getVisibleArticle().getNewsEntryId());
        // The start feed's own related section, queued until the feed shows again (earlier tests' feeds answer too).
        ArticleFeed related = (ArticleFeed) FeedView.controllerOf(feed).sections.stream().filter(s -> s instanceof ArticleFeed).findFirst().get();
        assertTrue(AppStart.idleUntil(() -> !related.items.isEmpty()));
        browser.onBackPressed();
        OmniBarSearchTest.settle();
        AppStart.idleUntil(() -> NewsFeedTest.texts(feed).contains("How the new park was planned")); // as the feed lays out its section
        List<String> titles = NewsFeedTest.texts(feed);
        assertTrue(titles.toString(), titles.indexOf("How the new park was planned") > titles.indexOf("City opens new river park"));
    }

    /**
     * The omnibar offers reading mode for the readable page; the second switch into it asks to make it the default
     * (the tab's infobar), and yes stores the setting.
     */
    @Test
    public void readingModeOffersToBecomeTheDefault() {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        android.os.SystemClock.setCurrentTimeMillis(1765700000000L); // a device's clock: the tip waits three days from 0 between showings
        ArticleOverlay overlay = open(browser);
        View button = browser.barController.urlBarPresenter.clearButton;
        for (int i = 0; i < 3; i++) { // on, off and on again
            button.performClick();
            OmniBarSearchTest.settle();
        }
        assertTrue(ArticleOverlay.isReadingMode(overlay));
        WebTab.getTab(browser.tabManager.currentTab).chromiumTab.infoBarContainer.findViewById(2131493620).performClick();
        assertTrue(AppServices.getSettings().getBoolean("enable_reading_mode_as_default"));
        AppServices.getSettings().putBoolean("enable_reading_mode_as_default", false); // the settings outlive the test
    }

    /**
     * The social layout's article bar, shown in reading mode (the omnibar's button): a like, signed in to the news
     * account, is counted by the server for the article shown, the second opened in the tab.
     */
    @Test
    public void likeFromTheArticleBarIsCounted() throws Exception {
        // The launcher's browser intent, shown by the social layout's activity.
        Intent intent = AppStart.launch(new Intent(Intent.ACTION_MAIN));
        SocialBrowserActivity browser = Robolectric.buildActivity(SocialBrowserActivity.class, intent).setup().get();
        AppStart.idleUntil(() -> browser.tabManager.currentTab != null);
        AppStart.started();
        assertTrue(NewsFeedAuthManager.isLoggedIn() || AppStart.signIn("reader"));
        open(browser);
        ArticleOverlay overlay = open(browser, "e2", "Rail line to reopen next spring");
        SettingsScreenTest.tap(browser.barController.urlBarPresenter.clearButton);
        assertTrue(overlay.articleView.getViewGroup().isShown()); // on the tab's shown page
        SettingsScreenTest.tap(overlay.articleView.getViewGroup().findViewById(R.id.like_button));
        SocialRepository social = DashboardService.getInstance().newsBarRepo;
        assertTrue(AppStart.idleUntil(() -> social.api.hasRecommended(social.getCommonParams(), social.getAuthHeaders(), NewsFeedStore.getNfaId(), "e2")
                .toBlocking().single().getData().getRecommendCount() == 1));
    }
}
