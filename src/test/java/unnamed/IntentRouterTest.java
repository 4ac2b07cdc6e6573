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

import com.opera.android.BrowserActivity;
import com.opera.android.browser.BrowserUtils;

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


    private static BrowserActivity deliver(BrowserActivity browser, Intent intent) {
        browser.onNewIntent(intent);
        OmniBarSearchTest.settle();
        return browser;
    }

    private static Fragment shown(BrowserActivity browser) {
        return browser.getSupportFragmentManager().findFragmentById(2131493113);
    }

    @Test
    public void viewIntentOpensItsUrlAndPrivateExtraAPrivateTab() {
        BrowserActivity browser = OmniBarSearchTest.startBrowser(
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
        BrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        OmniBarSearchTest.pushEngines();
        deliver(browser, AppStart.launch(new Intent(Intent.ACTION_WEB_SEARCH).putExtra("query", "red fox")));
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
        BrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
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
        BrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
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
        BrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        deliver(browser, new Intent("com.opera.android.settings.SITE_SETTING", Uri.parse("http://example.com")));
        PermissionsFragment screen = (PermissionsFragment) shown(browser);
        assertEquals("http://example.com", screen.siteOrigin);
    }

    /** The main-feed destination brings a page's tab back to the start page, on the news feed's first page. */
    @Test
    public void mainFeedDestinationShowsTheNewsFeed() {
        BrowserActivity browser = OmniBarSearchTest.startBrowser(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/a")));
        assertFalse(browser.tabManager.currentTab.isStartPage());
        deliver(browser, destination(DestinationView.DASHBOARD_MAIN_FEED));
        assertTrue(browser.tabManager.currentTab.isStartPage());
        assertEquals(FeedConfig.MAIN_FEED, browser.contentView.currentFeed());
    }

    /** A deep link to a hot topic (an in-app message's button) starts the app at that destination, which opens the topic's feed page. */
    @Test
    public void hotTopicLinkOpensTheTopicFeed() {
        BrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        DeepLinkRouter.route("opera://dashboard/hot_topic?hot_topic_id=space&title=Space");
        deliver(browser, org.robolectric.Shadows.shadowOf(browser.getApplication()).getNextStartedActivity());
        FeedPage topic = (FeedPage) ((WebTab) browser.tabManager.currentTab).delegate;
        assertEquals(new FeedKey(FeedType2.BUZZWORD, "space"), topic.category);
        assertEquals("Space", topic.getTitle());
        AppStart.idleUntil(() -> NewsFeedTest.texts(topic.getView()).contains("Probe sends first images from orbit"));
        java.util.List<String> titles = NewsFeedTest.texts(topic.getView());
        assertTrue(titles.toString(), titles.contains("Probe sends first images from orbit") && titles.contains("Small rocket reaches orbit on second try"));
        assertFalse(titles.toString(), titles.contains("City opens new river park"));
    }
}
