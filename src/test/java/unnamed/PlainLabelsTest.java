package unnamed;

import static org.junit.Assert.assertEquals;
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
import com.opera.android.SocialBrowserActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Issue 44: the grid menu, the settings and downloads screens and the tab switcher show plain words, not their resources' names. */
@RunWith(RobolectricTestRunner.class)
public class PlainLabelsTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void gridMenuScreensAndSwitcherReadAsPlainWords() {
        ActivityController<SocialBrowserActivity> controller = AppStart.browser(new Intent(Intent.ACTION_MAIN));
        SocialBrowserActivity browser = controller.setup().get();
        AppStart.idleUntil(() -> browser.tabManager.currentTab != null && SearchEngineManager.instance.getDefaultEngine() != null);
        SettingsScreenTest.tap(browser.findViewById(R.id.action_menu)); // the toolbar's menu button
        ListView menu = browser.mainMenu.showMenu.popup.getListView();
        List<String> rows = new ArrayList<>();
        View settingsRow = null;
        for (int i = 0; i < menu.getCount(); i++) {
            MenuItem item = (MenuItem) menu.getItemAtPosition(i);
            rows.add(item.getTitle().toString());
            settingsRow = item.getItemId() == R.id.social_menu_settings ? menu.getChildAt(i - menu.getFirstVisiblePosition()) : settingsRow;
        }
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("Bookmarks", "Reading list", "History", "Downloads", "Settings")));
        SettingsScreenTest.tap(settingsRow);
        View settings = CircleTest.shown(browser, PermissionSettingsFragmentVariant.class).getView();
        assertEquals(Arrays.asList("Help", "Site settings", "Data savings", "Clear browsing data", "Report a problem"),
                Arrays.asList(text(settings, R.id.get_help), text(settings, R.id.page_permissions), text(settings, R.id.sync),
                        text(settings, R.id.clear_private_data), text(settings, R.id.report_problem)));
        browser.onBackPressed();
        SettingsScreenTest.pickFromGridMenu(browser, R.id.social_menu_downloads_menu_item);
        assertEquals("Downloads", String.valueOf(CircleTest.shown(browser, DownloadsFragment.class).toolbar.getTitle()));
        browser.onBackPressed();
        SettingsScreenTest.tap(browser.findViewById(R.id.tab_count_button));
        assertEquals("Tabs Private", text(browser, R.id.tab_menu_regular_tabs_button) + " " + text(browser, R.id.tab_menu_private_tabs_button));
        controller.pause().stop().destroy();
    }

    private static String text(SocialBrowserActivity browser, int id) {
        return text(browser.getWindow().getDecorView(), id);
    }
}
