package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.support.v4.app.Fragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.opera.android.browser.BrowserUtils;
import com.opera.android.dashboard.newsfeed.data.Article;
import com.opera.android.dashboard.newsfeed.newsbar.NewsBarService;

/** Intents from outside: addresses, searches and destinations reach the running browser. */
@RunWith(RobolectricTestRunner.class)
public class IntentRouterTest {
    /** The news server stand-in, which the feed destinations show. */
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
    }


    private static BaseBrowserActivity deliver(BaseBrowserActivity browser, Intent intent) {
        browser.onNewIntent(intent);
        OmniBarSearchTest.settle();
        return browser;
    }

    private static Fragment shown(BaseBrowserActivity browser) {
        return browser.getSupportFragmentManager().findFragmentById(2131493113);
    }

    @Test
    public void viewIntentOpensItsUrlAndPrivateExtraAPrivateTab() {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/a")));
        assertEquals(2, browser.tabManager.getTabCount());
        assertEquals("http://example.com/a", browser.tabManager.currentTab.getUrl());
        assertFalse(browser.tabManager.currentTab.isPrivate());

        // The launcher hands each later intent on to the running browser; MAIN reads the private and placement extras.
        deliver(browser, AppStart.launch(new Intent(Intent.ACTION_MAIN, Uri.parse("http://example.com/p"))
                .putExtra("org.opera.browser.new_tab_incognito", true).putExtra("org.opera.browser.new_tab_placement", 0)));
        assertEquals("http://example.com/p", browser.tabManager.currentTab.getUrl());
        assertTrue(browser.tabManager.currentTab.isPrivate());
        assertEquals(1, browser.tabManager.tabs.indexOf(browser.tabManager.currentTab)); // right after the first tab

        deliver(browser, AppStart.launch(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED, Uri.parse("http://example.com/n"))));
        assertEquals("http://example.com/n", browser.tabManager.currentTab.getUrl());
        assertFalse(browser.tabManager.currentTab.isPrivate());

        deliver(browser, new Intent(Intent.ACTION_VIEW));
        assertEquals(4, browser.tabManager.getTabCount());
    }

    @Test
    public void webSearchIntentSearchesWithTheDefaultEngine() throws Exception {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        OmniBarSearchTest.pushEngines();
        deliver(browser, destination(DestinationView.DATASAVINGS));
        deliver(browser, AppStart.launch(new Intent(Intent.ACTION_WEB_SEARCH).putExtra("query", "red fox")));
        assertNull(shown(browser)); // the screen shown closes, so the results show
        assertEquals("https://find.example/search?q=red+fox",
                BrowserUtils.getRendererUrl(browser.tabManager.currentTab.getUrl()));
        // The app's own search intent (as the clipboard banner sends it) searches in the current tab.
        int tabs = browser.tabManager.getTabCount();
        WebSearchIntent internal = new WebSearchIntent("blue fox");
        internal.searchOrigin = EngineSource.INTERNAL;
        internal.execute();
        deliver(browser, org.robolectric.Shadows.shadowOf(browser.getApplication()).getNextStartedActivity());
        assertEquals("https://find.example/search?q=blue+fox",
                BrowserUtils.getRendererUrl(browser.tabManager.currentTab.getUrl()));
        assertEquals(tabs, browser.tabManager.getTabCount());
    }

    @Test
    public void destinationsOpenTheirScreens() {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        deliver(browser, new Intent("ACTION_DESTINATION_VIEW").putExtra("DESTINATION_VIEW", DestinationView.SYNC));
        assertTrue(shown(browser) instanceof ConnectedAccountsFragment);
        deliver(browser, destination(DestinationView.HISTORY));
        assertTrue(shown(browser) instanceof HistoryFragment);
        deliver(browser, destination(DestinationView.BOOKMARKS));
        assertTrue(shown(browser) instanceof BookmarksFragment);
        deliver(browser, destination(DestinationView.DATASAVINGS));
        assertTrue(shown(browser) instanceof TurboSettingsFragment);
        deliver(browser, destination(DestinationView.SPEEDDIAL)); // no branch of its own: the shown screen closes, the browser shows
        assertNull(shown(browser));
        int tabs = browser.tabManager.getTabCount();
        deliver(browser, destination(DestinationView.DASHBOARD_ARTICLE).putExtra("EXTRA_INFO",
                "x://a?news_id=n1&news_entry_id=e1&original_url=http%3A%2F%2Fnews.example%2F1&type=normal&title=One"));
        assertTrue(browser.tabManager.currentTab.getUrl(), browser.tabManager.currentTab.getUrl().contains("e1"));
    }

    private static Intent destination(DestinationView view) {
        return new Intent("ACTION_DESTINATION_VIEW").putExtra("DESTINATION_VIEW", view);
    }

    /** The assist gesture opens a new tab on the default engine's search (no query yet), private like the current tab when the browser was in front. */
    @Test
    public void assistIntentOpensANewTab() {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        int tabs = browser.tabManager.getTabCount();
        deliver(browser, new Intent(Intent.ACTION_MAIN, Uri.parse("http://example.com/p"))
                .putExtra("org.opera.browser.new_tab_incognito", true));
        deliver(browser, new Intent(Intent.ACTION_ASSIST).putExtra("com.opera.android.extra.ACTIVITY_IN_FOREGROUND", true));
        assertEquals(tabs + 2, browser.tabManager.getTabCount());
        assertTrue(browser.tabManager.currentTab.isPrivate());
        assertEquals(SearchEngineManager.instance.currentEngine.buildSearchUrl(""),
                BrowserUtils.getRendererUrl(browser.tabManager.currentTab.getUrl()));
        deliver(browser, new Intent(Intent.ACTION_ASSIST));
        assertEquals(tabs + 3, browser.tabManager.getTabCount());
        assertFalse(browser.tabManager.currentTab.isPrivate());
    }

    /** A site-settings intent opens the permissions screen of the site in its data. */
    @Test
    public void siteSettingIntentOpensTheSitePermissions() {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        deliver(browser, new Intent("com.opera.android.settings.SITE_SETTING", Uri.parse("http://example.com")));
        PermissionsFragment screen = (PermissionsFragment) shown(browser);
        assertEquals("http://example.com", screen.siteOrigin);
    }

    /** The main-feed destination brings a page's tab back to the start page, the social screen's feed page of the main feed. */
    @Test
    public void mainFeedDestinationShowsTheNewsFeed() {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/a")));
        assertFalse(browser.tabManager.currentTab.isStartPage());
        deliver(browser, destination(DestinationView.DASHBOARD_MAIN_FEED));
        assertTrue(browser.tabManager.currentTab.isStartPage());
        assertEquals(FeedConfig.MAIN_FEED, ShareUriCodec.fromUri(Uri.parse(browser.tabManager.currentTab.getUrl())));
    }

    /** An in-app message that Appboy receives shows over the browser; its button's deep link opens history. */
    @Test
    public void inAppMessageButtonOpensHistory() {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        com.appboy.ui.inappmessage.AppboyInAppMessageManager.getInstance().addInAppMessage(new com.appboy.models.InAppMessageModal(
                "Your history, in one place", new com.appboy.models.MessageButton("Show history", Uri.parse("opera://history"))));
        android.view.View content = browser.findViewById(android.R.id.content);
        assertTrue(NewsFeedTest.texts(content).contains("Your history, in one place"));
        java.util.ArrayList<android.view.View> button = new java.util.ArrayList<>();
        content.findViewsWithText(button, "Show history", android.view.View.FIND_VIEWS_WITH_TEXT);
        button.get(0).performClick();
        assertFalse(NewsFeedTest.texts(content).contains("Your history, in one place"));
        AppStart.handOn(browser);
        OmniBarSearchTest.settle();
        assertTrue(shown(browser) instanceof HistoryFragment);
    }

    /** A deep link to a hot topic (an in-app message's button) starts the app at that destination, which opens the topic's feed page. */
    @Test
    public void hotTopicLinkOpensTheTopicFeed() {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        DeepLinkRouter.route("opera://dashboard/hot_topic?hot_topic_id=space&title=Space");
        AppStart.handOn(browser);
        OmniBarSearchTest.settle();
        FeedPage topic = (FeedPage) ((WebTab) browser.tabManager.currentTab).delegate;
        assertEquals(new FeedKey(FeedKind.BUZZWORD, "space"), topic.category);
        assertEquals("Space", topic.getTitle());
        AppStart.idleUntil(() -> NewsFeedTest.texts(topic.getView()).contains("Probe sends first images from orbit"));
        java.util.List<String> titles = NewsFeedTest.texts(topic.getView());
        assertTrue(titles.toString(), titles.contains("Probe sends first images from orbit") && titles.contains("Small rocket reaches orbit on second try"));
        assertFalse(titles.toString(), titles.contains("City opens new river park"));
    }

    /** A voice search's results handed to the app search the first result in a new tab. */
    @Test
    public void voiceSearchResultsSearchTheFirstInANewTab() throws Exception {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        OmniBarSearchTest.pushEngines();
        int tabs = browser.tabManager.getTabCount();
        deliver(browser, AppStart.launch(new Intent("android.speech.action.VOICE_SEARCH_RESULTS").putStringArrayListExtra(
                "android.speech.extras.VOICE_SEARCH_RESULT_STRINGS", new java.util.ArrayList<>(java.util.Arrays.asList("red fox", "read fox")))));
        assertEquals(tabs + 1, browser.tabManager.getTabCount());
        String url = BrowserUtils.getRendererUrl(browser.tabManager.currentTab.getUrl());
        assertTrue(url, url.endsWith("/search?q=red+fox")); // the engine "Find", pushed by the test or by the server stand-in
    }

    /** Tapping the news bar's headline opens its article in the running browser and moves the bar on. */
    @Test
    public void newsBarHeadlineTapOpensTheArticle() {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        AppStart.started(); // the news device id that the bar asks with, registered for this test's application
        NewsFeedStore.setNewsBarSupported(true); // what the news config's news_bar says, as in NewsBarServiceTest
        browser.getSharedPreferences("dashboard", 0).edit().putBoolean("news_bar_supported", true)
                .putString("news_feed_host", NewsFeedStore.getNewsFeedHost()).commit();
        org.robolectric.Robolectric.buildService(NewsBarService.class, new Intent("com.opera.android.newsbar.CHECK_CONFIG")).create().startCommand(0, 1);
        org.robolectric.shadows.ShadowNotificationManager bar = org.robolectric.Shadows.shadowOf(
                (android.app.NotificationManager) browser.getSystemService(android.content.Context.NOTIFICATION_SERVICE));
        AppStart.idleUntil(() -> bar.getNotification(NewsBarService.getNotificationTag(), 1) != null);
        Intent tap = org.robolectric.Shadows.shadowOf(bar.getNotification(NewsBarService.getNotificationTag(), 1).contentIntent).getSavedIntent();
        String id = ((Article) tap.getParcelableExtra("com.opera.android.newsbar.EXTRA_ARTICLE")).getNewsEntryId();
        // The system starts the launcher with the tap's intent as it is (AppStart.launch would add the intro's command).
        org.robolectric.shadows.ShadowActivity eula = org.robolectric.Shadows.shadowOf(
                org.robolectric.Robolectric.buildActivity(com.opera.Opera.class, tap).setup().get());
        AppStart.idleUntil(() -> eula.peekNextStartedActivity() != null);
        deliver(browser, eula.getNextStartedActivity());
        assertTrue(browser.tabManager.currentTab.getUrl(), browser.tabManager.currentTab.getUrl().contains(id));
        Intent next = null;
        for (Intent started; (started = org.robolectric.Shadows.shadowOf(browser.getApplication()).getNextStartedService()) != null; ) {
            next = "com.opera.android.newsbar.SHOW_NEXT".equals(started.getAction()) ? started : next;
        }
        assertEquals(id, next.getStringExtra("com.opera.android.newsbar.EXTRA_OPENED_ARTICLE_ID"));
    }
}
