package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import com.opera.android.R;

/** Reading list: a page saved from the browser's menu is listed from the navigation sheet, opened and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-port") // a tablet: on a phone no control opens the navigation sheet
public class ReadingListTest {
    @BeforeClass
    public static void servers() throws Exception {
        System.setProperty("server.social", "false"); // the classic layout's menu, navigation sheet and article bar
        AppStart.servers();
    }

    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
    }

    /** The navigation sheet's reading-list entry (the tablet toolbar's menu button opens the sheet), run until the list has the given number of rows. */
    private static ReadingListFragment openList(BaseBrowserActivity browser, int rows) {
        SettingsScreenTest.tap(browser.findViewById(R.id.action_profile));
        Fragment menu = ((AccountSheetDialog) browser.getSupportFragmentManager().findFragmentByTag("dialog"))
                .getChildFragmentManager().findFragmentByTag("fnord");
        SettingsScreenTest.tap(menu.getView().findViewById(R.id.bottom_sheet_article_list_button));
        ReadingListFragment list = (ReadingListFragment) browser.getSupportFragmentManager().findFragmentById(2131493113);
        assertTrue(AppStart.idleUntil(() -> list.adapter.items.size() == rows)); // the repository answers from its executor
        return list;
    }

    private static View row(ReadingListFragment list) {
        RecyclerView rows = (RecyclerView) list.getView().findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void pageSavedFromTheMenuIsListedOpenedAndDeleted() throws Exception {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_VIEW, Uri.parse("http://page.example/b")));
        browser.mainMenu.onMenuItemClick(new RoboMenuItem(2131494009)); // "add to reading list"
        OmniBarSearchTest.settle();

        ReadingListFragment list = openList(browser, 1);
        ReadingItem item = list.adapter.items.get(0);
        assertEquals("http://page.example/b", item.url);
        File saved = new File(item.getContentPath());
        assertTrue(saved.isFile());
        // A tap opens the saved copy in a tab, under the page's address, and closes the list.
        row(list).performClick();
        OmniBarSearchTest.settle();
        assertEquals("http://page.example/b", com.opera.android.browser.BrowserUtils.getExternalUrl(browser.tabManager.currentTab.getUrl()));
        assertEquals(null, browser.getSupportFragmentManager().findFragmentById(2131493113));

        // Selected with a long press and deleted from the action mode: gone with its file once the undo bar is.
        list = openList(browser, 1);
        row(list).performLongClick();
        list.actionMode.getMenu().performIdentifierAction(R.id.overlay_menu_item_select, 0); // its submenu, with every page selected
        assertFalse(list.actionMode.getMenu().findItem(R.id.overlay_menu_item_select_all).isVisible());
        list.actionMode.getMenu().performIdentifierAction(R.id.overlay_menu_item_delete, 0);
        list.listController.actions.onDismissed();
        OmniBarSearchTest.settle();
        ReadingListFragment shown = list;
        assertTrue(AppStart.idleUntil(() -> shown.adapter.items.isEmpty()));
        assertFalse(saved.exists());
        android.widget.TextView empty = (android.widget.TextView) shown.getView().findViewById(R.id.readinglist_empty_view);
        assertTrue(empty.isShown());
        assertEquals(browser.getString(R.string.reading_list_empty), empty.getText().toString()); // the empty list says so
    }

    @Test
    public void articleShownInTheOverlayIsSavedAsTheArticle() {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        ArticleOverlayTest.open(browser).getVisibleArticle().setOriginalUrl("https://river.example/park"); // as a feed's article has
        browser.mainMenu.onMenuItemClick(new RoboMenuItem(2131494009)); // "add to reading list"
        OmniBarSearchTest.settle();
        ReadingItem item = openList(browser, 1).adapter.items.get(0);
        assertEquals("City opens new river park", item.title);
        assertEquals("https://river.example/park", item.url);
        assertTrue(new File(item.getContentPath()).isFile());
    }

    /** The article bar's reading-list button saves the article shown; the list opens its saved copy, with no network. */
    @Test
    public void articleSavedFromItsBarIsListedAndOpensOffline() {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        com.opera.android.articles.ArticleOverlay overlay = ArticleOverlayTest.open(browser);
        overlay.getVisibleArticle().setOriginalUrl("https://river.example/park"); // as a feed's article has
        View button = overlay.articleView.getViewGroup().findViewById(R.id.action_bar_read_list);
        button.performClick();
        OmniBarSearchTest.settle();
        ReadingListFragment list = openList(browser, 1);
        ReadingItem item = list.adapter.items.get(0);
        assertEquals("City opens new river park", item.title);
        assertTrue(new File(item.getContentPath()).isFile());
        assertTrue(button.isActivated()); // the bar shows it saved
        row(list).performClick();
        OmniBarSearchTest.settle();
        String shown = browser.tabManager.currentTab.getUrl();
        assertEquals("https://river.example/park", com.opera.android.browser.BrowserUtils.getExternalUrl(shown));
        assertEquals(item.getContentPath(), Uri.parse(shown).getQueryParameter("url")); // the saved copy, read from the device
    }
}
