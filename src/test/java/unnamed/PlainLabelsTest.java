/*
 * A single Robolectric test walks the social browser's screens and checks that what they show is
 * plain English words. It covers the toolbar menu's rows, the settings and data savings screens,
 * the downloads toolbar title, the page's reload button, an app banner's dismiss button, the speed
 * dial toast and the tab switcher's buttons. The two text helpers read a TextView's string by id,
 * from a view or from an activity's decor view. Between steps the test waits on the main looper
 * through idleUntil or settle before reading the next screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.opera.android.R;
import com.opera.android.browser.CompressionReceiversTest;
import com.opera.android.op.GURL;
import com.opera.android.op.OpJNI;
import com.opera.android.op.ShadowOpJNI;
import com.opera.android.SocialBrowserActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

/** The grid menu, the settings and downloads screens and the tab switcher show plain words, not their resources' names. */
@RunWith(RobolectricTestRunner.class)
public class PlainLabelsTest {
    /**
     * Runs once for the class; the test then waits for the default search engine these servers
     * bring.
     */
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    /**
     * Casts without checking, so an id that is missing or is not a TextView fails the test with an
     * exception.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void gridMenuScreensAndSwitcherReadAsPlainWords() {
        ActivityController<SocialBrowserActivity> controller = AppStart.browser(new Intent(Intent.ACTION_MAIN));
        SocialBrowserActivity browser = controller.setup().get();
        // setup() creates, starts and resumes the activity; the menu and settings are only read
        // once a tab and a default engine exist.
        AppStart.idleUntil(() -> browser.tabManager.currentTab != null && SearchEngineManager.instance.getDefaultEngine() != null);
        SettingsScreenTest.tap(browser.findViewById(R.id.action_menu)); // the toolbar's menu button
        ListView menu = browser.mainMenu.showMenu.popup.getListView();
        List<String> rows = new ArrayList<>();
        View settingsRow = null;
        for (int i = 0; i < menu.getCount(); i++) {
            MenuItem item = (MenuItem) menu.getItemAtPosition(i);
            rows.add(item.getTitle().toString());
            // getChildAt counts from the first visible row, so an item at adapter position 5 with
            // first visible position 2 is child 3; rows that do not match keep the earlier value.
            settingsRow = item.getItemId() == R.id.social_menu_settings ? menu.getChildAt(i - menu.getFirstVisiblePosition()) : settingsRow;
        }
        // containsAll ignores order and extra rows, and the message lists the titles actually
        // found.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("Bookmarks", "Reading list", "History", "Downloads", "Settings")));
        SettingsScreenTest.tap(settingsRow);
        View settings = CircleTest.shown(browser, PermissionSettingsFragmentVariant.class).getView();
        // The five ids are compared in this fixed order against their expected labels.
        assertEquals(Arrays.asList("Home page", "Site settings", "Data savings", "Clear browsing data", "Report a problem"),
                Arrays.asList(text(settings, R.id.get_help), text(settings, R.id.page_permissions), text(settings, R.id.sync),
                        text(settings, R.id.clear_private_data), text(settings, R.id.report_problem)));
        // No row of settings or data savings reads as its resource's name ("Settings text wrap").
        View savings = SettingsScreenTest.opened(settings.findViewById(R.id.sync)).getView();
        ArrayList<View> named = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT adds views whose text contains "Settings " ignoring case, and both
        // screens add to the same list.
        settings.findViewsWithText(named, "Settings ", View.FIND_VIEWS_WITH_TEXT);
        savings.findViewsWithText(named, "Settings ", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(named.toString(), named.isEmpty());
        assertEquals("Text wrap", text(settings.findViewById(R.id.pref_key_textwrap_enable), R.id.opera_switch_text));
        // Two back presses leave data savings and then settings, returning to the browser before
        // the grid menu is used.
        browser.onBackPressed();
        browser.onBackPressed();
        SettingsScreenTest.pickFromGridMenu(browser, R.id.social_menu_downloads_menu_item);
        // String.valueOf turns a missing title into "null", so the assertion fails instead of
        // throwing.
        assertEquals("Downloads", String.valueOf(CircleTest.shown(browser, DownloadsFragment.class).toolbar.getTitle()));
        browser.onBackPressed();
        // A page's app banner is dismissed by its "No thanks"; a page added to the speed dial is told in plain words.
        NavigationParamsBuilder page = NavigationRequest.withUrl("http://example.com/");
        page.ownerState = TabOpenSource.Typed;
        page.open();
        CompressionReceiversTest.settle();
        assertEquals("Reload", String.valueOf(browser.findViewById(R.id.secondary_action).getContentDescription())); // not "Tooltip reload"
        com.opera.android.browser.chromium.ChromiumTab tab = ((WebTab) browser.tabManager.currentTab).delegatingTab.getActiveTab().chromiumTab;
        // Calls the native banner manager's showBanner entry directly for this tab's web contents,
        // with "Other app" as the title and the example app address.
        OpJNI.SwigDirector_NativeAppBannerManager_showBanner(ShadowOpJNI.appBannerManagerOf(tab.getWebContents()),
                null, "", "Other app", GURL.getCPtr(new GURL("http://example.com/app")), 2, 0, 0L, 0L, false);
        CompressionReceiversTest.settle();
        // The dismiss button is looked up inside the tab's own infobar container.
        View dismiss = tab.infoBarContainer.findViewById(2131493621);
        assertEquals("No thanks", ((TextView) dismiss).getText().toString());
        SettingsScreenTest.tap(dismiss);
        assertFalse(dismiss.isShown());
        SettingsScreenTest.pickFromGridMenu(browser, R.id.social_menu_share_to_speed_dial);
        // The toast is shown asynchronously, so the loop waits until one exists before reading its
        // text.
        AppStart.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Added to speed dial", ShadowToast.getTextOfLatestToast());
        SettingsScreenTest.tap(browser.findViewById(R.id.tab_count_button));
        // The two switcher button labels are joined with one space and compared as one string.
        assertEquals("Tabs Private", text(browser, R.id.tab_menu_regular_tabs_button) + " " + text(browser, R.id.tab_menu_private_tabs_button));
        // Ends the activity's lifecycle in order, so the next test starts from a new one.
        controller.pause().stop().destroy();
    }

    private static String text(SocialBrowserActivity browser, int id) {
        return text(browser.getWindow().getDecorView(), id);
    }
}
