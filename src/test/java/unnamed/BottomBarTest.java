/*
 * Starts the classic browser on a phone-sized screen and taps the three buttons on its bottom bar.
 * Search focuses the address field. Home turns the current tab into the start page without opening
 * a new tab. The tab count opens the switcher, and the switcher's own count button closes it and
 * leaves the bar showing. The servers and the layout choice are set once for the class, and the
 * browsers are finished after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.opera.android.R;

/** The classic layout's bottom bar: Search on the start page, Home on a page, the tab count. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class BottomBarTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
        // Set after the servers start; false selects the classic layout's config rather than the
        // social one.
        System.setProperty("server.social", "false");
    }

    @After
    public void finish() {
        // Runs after each test, including one that fails.
        OmniBarSearchTest.finishAll();
    }

    @Test
    public void searchFocusesTheAddressHomeOpensTheStartPageAndTheCountShowsTheSwitcher() {
        AppStart.loadNews();
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        AppStart.idleUntil(() -> SearchEngineManager.instance.getDefaultEngine() != null); // the first start's pushed content brings it
        SettingsScreenTest.tap(browser.findViewById(R.id.bottom_navigation_bar_search_button));
        assertTrue(browser.barController.urlBarPresenter.urlField.isFocused());

        // The VIEW intent opens the page in a second tab beside the start page. The count of 2
        // checked below shows that Home added no further tab.
        browser.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://a.example/")));
        OmniBarSearchTest.settle();
        Tab2 tab = browser.tabManager.currentTab;
        SettingsScreenTest.tap(browser.findViewById(R.id.bottom_navigation_bar_home_button));
        assertSame(tab, browser.tabManager.currentTab);
        assertTrue(tab.isStartPage());
        assertEquals(2, browser.tabManager.getTabCount());

        // The switcher covers the bar; its own count hides it again.
        SettingsScreenTest.tap(browser.findViewById(R.id.bottom_navigation_bar_tab_count_button));
        assertTrue(browser.tabMenu.isShown());
        // This count button belongs to the switcher's own bar, not to the bottom bar that the
        // switcher covers.
        SettingsScreenTest.tap(browser.tabMenu.primaryBar.findViewById(R.id.tab_menu_count_button));
        assertFalse(browser.tabMenu.isShown());
        assertTrue(browser.findViewById(R.id.bottom_navigation_bar).isShown());
    }
}
