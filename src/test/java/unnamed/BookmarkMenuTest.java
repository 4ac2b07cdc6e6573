package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.opera.android.BrowserActivity;
import com.opera.android.bookmarks.SimpleBookmarkFolder;
import com.opera.android.bookmarks.SimpleBookmarkItem;

/** The bookmarks screen's item menu (jobs 8.1, 8.3) in the running browser: a long-pressed row's actions, the folder picker. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkMenuTest {
    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
    }

    private static BookmarksFragment openBookmarks(BrowserActivity browser) {
        browser.onNewIntent(new Intent("ACTION_DESTINATION_VIEW").putExtra("DESTINATION_VIEW", DestinationView.BOOKMARKS));
        OmniBarSearchTest.settle();
        return (BookmarksFragment) browser.getSupportFragmentManager().findFragmentById(2131493113);
    }

    private static View row(BookmarksFragment fragment, String title) {
        BookmarkListAdapter adapter = fragment.controller.adapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (title.equals(adapter.getItemAt(i).getTitle(fragment.getResources()))) {
                return adapter.getView(i, null, fragment.controller.listView);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Long-presses the row with this title, as the list does. */
    private static void longPress(BookmarksFragment fragment, String title) {
        fragment.controller.onItemLongClick(fragment.controller.listView, row(fragment, title), 0, 0);
    }

    @Test
    public void itemMenuOpensPrivatelyAndMovesTheSelectionIntoTheFolderPickedInTheDialog() {
        BookmarkManager2 bookmarks = (BookmarkManager2) AppServices.getBookmarkManager();
        bookmarks.copyEntry(SimpleBookmarkItem.createNew("One", "http://one.example/"), bookmarks.getRoot());
        bookmarks.copyEntry(SimpleBookmarkItem.createNew("Two", "http://two.example/"), bookmarks.getRoot());
        BookmarkFolder news = bookmarks.createFolder(SimpleBookmarkFolder.createNamed("News"), bookmarks.getRoot());
        BrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        BookmarksFragment fragment = openBookmarks(browser);
        longPress(fragment, "One");
        fragment.actionMode.getMenu().performIdentifierAction(2131494047, 0); // "open privately"
        OmniBarSearchTest.settle();
        Tab2 opened = browser.tabManager.tabs.get(browser.tabManager.getTabCount() - 1);
        assertEquals("http://one.example/", opened.getUrl());
        assertTrue(opened.isPrivate());

        longPress(fragment, "One");
        fragment.controller.onItemClick(fragment.controller.listView, row(fragment, "Two"), 0, 0); // selected too, in edit mode
        fragment.actionMode.getMenu().performIdentifierAction(2131494044, 0); // "move"
        OmniBarSearchTest.settle();
        BookmarkFragment picker = (BookmarkFragment) browser.getSupportFragmentManager().findFragmentById(2131493113);
        ListView folders = (ListView) picker.getView().findViewById(2131493544);
        for (int i = 0; i < picker.adapter.getCount(); i++) {
            if ("News".equals(((BookmarkItem) picker.adapter.getItem(i)).getTitle(picker.getResources()))) {
                picker.onItemClick(folders, picker.adapter.getView(i, null, folders), i, i);
            }
        }
        picker.getView().findViewById(2131493547).performClick(); // OK
        OmniBarSearchTest.settle();
        news = (BookmarkFolder) bookmarks.getEntry(news.getId());
        assertEquals(2, news.getChildren().size());
    }

    @Test
    public void currentPageIsBookmarkedFromTheMainMenu() {
        BrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://page.example/b")));
        browser.mainMenu.onMenuItemClick(new org.robolectric.fakes.RoboMenuItem(2131494008)); // "add to bookmarks"
        OmniBarSearchTest.settle();
        BookmarkEditFragment dialog = (BookmarkEditFragment) browser.getSupportFragmentManager().findFragmentById(2131493113);
        dialog.saveButton.performClick();
        OmniBarSearchTest.settle();
        BookmarkManager2 bookmarks = (BookmarkManager2) AppServices.getBookmarkManager();
        BookmarkPage saved = (BookmarkPage) bookmarks.getRoot().getChildren().get(bookmarks.getRoot().getChildren().size() - 1);
        assertEquals("http://page.example/b", saved.getContent().spec);
    }
}
