package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.opera.android.BrowserActivity;
import com.opera.android.browser.BrowserUtils;

/** Intents from outside: addresses, searches and destinations reach the running browser. */
@RunWith(RobolectricTestRunner.class)
public class IntentRouterTest {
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

        deliver(browser, new Intent(Intent.ACTION_MAIN, Uri.parse("http://example.com/p"))
                .putExtra("org.opera.browser.new_tab_incognito", true));
        assertEquals("http://example.com/p", browser.tabManager.currentTab.getUrl());
        assertTrue(browser.tabManager.currentTab.isPrivate());

        deliver(browser, new Intent(Intent.ACTION_VIEW));
        assertEquals(3, browser.tabManager.getTabCount());
    }

    @Test
    public void webSearchIntentSearchesWithTheDefaultEngine() throws Exception {
        BrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        OmniBarSearchTest.pushEngines();
        deliver(browser, new Intent(Intent.ACTION_WEB_SEARCH).putExtra("query", "red fox"));
        assertEquals("https://find.example/search?q=red+fox",
                BrowserUtils.getRendererUrl(browser.tabManager.currentTab.getUrl()));
    }

    @Test
    public void destinationsOpenTheirScreens() {
        BrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        deliver(browser, new Intent("ACTION_DESTINATION_VIEW").putExtra("DESTINATION_VIEW", DestinationView.SYNC));
        assertTrue(shown(browser) instanceof ConnectedAccountsFragment);
    }
}
