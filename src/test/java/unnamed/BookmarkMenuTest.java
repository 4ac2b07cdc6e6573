package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.opera.android.bookmarks.SimpleBookmarkFolder;
import com.opera.android.bookmarks.SimpleBookmarkItem;

/** The bookmarks screen in the running browser: a long-pressed row's actions, the folder picker, select all. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkMenuTest {
    @org.junit.BeforeClass
    public static void servers() throws Exception {
        AppStart.servers(); // the news hosts' config picks the layout: the social one
    }

    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
        if (System.clearProperty("server.social") != null) {
            AppStart.loadNews(); // the layout the launcher picks again
        }
    }

    static BookmarksFragment openBookmarks(BaseBrowserActivity browser) {
        browser.onNewIntent(new Intent("ACTION_DESTINATION_VIEW").putExtra("DESTINATION_VIEW", DestinationView.BOOKMARKS));
        OmniBarSearchTest.settle();
        return (BookmarksFragment) browser.getSupportFragmentManager().findFragmentById(2131493113);
    }

    static View row(BookmarksFragment fragment, String title) {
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
        NativeBookmarkManager bookmarks = (NativeBookmarkManager) AppServices.getBookmarkManager();
        bookmarks.copyEntry(SimpleBookmarkItem.createNew("One", "http://one.example/"), bookmarks.getRoot());
        bookmarks.copyEntry(SimpleBookmarkItem.createNew("Two", "http://two.example/"), bookmarks.getRoot());
        BookmarkFolder news = bookmarks.createFolder(SimpleBookmarkFolder.createNamed("News"), bookmarks.getRoot());
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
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

    /** The back key inside a folder goes up one folder; at the top it closes the screen. */
    @Test
    public void backKeyGoesUpOneFolderThenClosesBookmarks() {
        NativeBookmarkManager bookmarks = (NativeBookmarkManager) AppServices.getBookmarkManager();
        BookmarkFolder trips = bookmarks.createFolder(SimpleBookmarkFolder.createNamed("Trips"), bookmarks.getRoot());
        bookmarks.copyEntry(SimpleBookmarkItem.createNew("Inside", "http://inside.example/"), trips);
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        BookmarksFragment fragment = openBookmarks(browser);
        tapRow(fragment, "Trips");
        assertTrue(pages(fragment).contains("Inside")); // in the folder
        back(browser);
        assertTrue(fragment.isAdded() && pages(fragment).contains("Trips")); // up at the top, still in Bookmarks
        back(browser);
        assertFalse(fragment.isAdded());
    }

    /** Taps the shown row with this title where it shows. */
    private static void tapRow(BookmarksFragment fragment, String title) {
        SettingsScreenTest.tap(shownRow(fragment, title));
    }

    /** Presses the back key: the window's focused view takes it first, then the browser. */
    static void back(BaseBrowserActivity browser) {
        for (int action : new int[] {android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
            browser.getWindow().getDecorView().dispatchKeyEvent(new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK));
        }
        OmniBarSearchTest.settle();
    }

    /** Taps the toolbar's ⋮ where it shows, then its menu's row with this title. */
    private static void pickFromToolbarMenu(BookmarksFragment fragment, String title) {
        pickFromMenu(fragment, fragment.toolbar, title);
    }

    /** Taps the bar's item with this title where it shows, on the bar or in its ⋮ menu. */
    private static void pickFromMenu(BookmarksFragment fragment, View bar, String title) {
        ArrayList<View> found = new ArrayList<>();
        bar.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) {
            bar.findViewsWithText(found, fragment.getString(com.opera.android.R.string.abc_action_menu_overflow_description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            SettingsScreenTest.tap(found.get(0));
            found.clear();
            ((android.widget.PopupWindow) org.robolectric.Shadows.shadowOf(fragment.getActivity().getApplication()).getLatestPopupWindow()).getContentView()
                    .findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        }
        SettingsScreenTest.tap(found.get(0));
    }

    /** Sign in (⋮ → Synchronization) replaces Bookmarks on a phone; back from it, the opened folder's rows show again and a new folder is saved into it. */
    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void openedFolderShowsAgainAfterSynchronizationAndTakesANewFolder() {
        AppStart.newDevice(); // read at this test's size
        NativeBookmarkManager bookmarks = (NativeBookmarkManager) AppServices.getBookmarkManager();
        bookmarks.copyEntry(SimpleBookmarkItem.createNew("Away", "http://away.example/"),
                bookmarks.createFolder(SimpleBookmarkFolder.createNamed("Walks"), bookmarks.getRoot()));
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        SettingsScreenTest.pickFromGridMenu(browser, com.opera.android.R.id.social_menu_bookmarks_menu_item);
        BookmarksFragment fragment = (BookmarksFragment) browser.getSupportFragmentManager().findFragmentById(2131493113);
        tapRow(fragment, "Walks");
        pickFromToolbarMenu(fragment, "Synchronization");
        assertTrue(browser.getSupportFragmentManager().findFragmentById(2131493113) instanceof SignInFragment);
        back(browser);
        assertTrue(pages(fragment).contains("Away")); // the folder's rows again
        pickFromToolbarMenu(fragment, "New folder");
        AddFolderFragment form = (AddFolderFragment) browser.getSupportFragmentManager().findFragmentById(2131493113);
        form.titleEdit.setText("Maps");
        SettingsScreenTest.tap(form.saveButton);
        assertTrue(pages(fragment).containsAll(Arrays.asList("Maps", "Away"))); // saved into the folder shown
        back(browser);
        assertTrue(pages(fragment).contains("Walks")); // up one folder
    }

    /** A bookmark and a folder selected move by Move into another folder, the folder with its rows; the picker greys out the
     *  moved folder and its subfolder. A folder's edit form moves it under another folder, its own row greyed out there too. */
    @Test
    public void selectionWithAFolderMovesIntoAnotherFolderAndTheFolderFormMovesItFurther() {
        NativeBookmarkManager bookmarks = (NativeBookmarkManager) AppServices.getBookmarkManager();
        BookmarkFolder walks = bookmarks.createFolder(SimpleBookmarkFolder.createNamed("Walks"), bookmarks.getRoot());
        bookmarks.copyEntry(SimpleBookmarkItem.createNew("Away", "http://away.example/"), walks);
        BookmarkFolder hills = bookmarks.createFolder(SimpleBookmarkFolder.createNamed("Hills"), walks);
        bookmarks.createFolder(SimpleBookmarkFolder.createNamed("Trips"), bookmarks.createFolder(SimpleBookmarkFolder.createNamed("Maps"), bookmarks.getRoot()));
        bookmarks.copyEntry(SimpleBookmarkItem.createNew("Note", "http://note.example/"), bookmarks.getRoot());
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        BookmarksFragment fragment = openBookmarks(browser);
        SettingsScreenTest.press(shownRow(fragment, "Note"), true); // long press
        tapRow(fragment, "Walks"); // selected too
        pickFromMenu(fragment, browser.findViewById(com.opera.android.R.id.action_mode_bar), "Move");
        BookmarkFragment picker = (BookmarkFragment) browser.getSupportFragmentManager().findFragmentById(2131493113);
        assertFalse(pickerRow(picker, "Walks").isEnabled()); // greyed
        assertFalse(picker.isSelectable(BookmarkItem.createFolderItem(hills, bookmarks, true))); // and its subfolder refused
        SettingsScreenTest.tap(pickerRow(picker, "Maps"));
        SettingsScreenTest.tap(picker.getView().findViewById(2131493547)); // OK
        assertFalse(pages(fragment).contains("Walks") || pages(fragment).contains("Note"));
        tapRow(fragment, "Maps");
        assertTrue(pages(fragment).containsAll(Arrays.asList("Walks", "Note", "Trips")));
        tapRow(fragment, "Walks");
        assertTrue(pages(fragment).containsAll(Arrays.asList("Away", "Hills"))); // the folder with its rows
        back(browser);

        SettingsScreenTest.press(shownRow(fragment, "Walks"), true);
        pickFromMenu(fragment, browser.findViewById(com.opera.android.R.id.action_mode_bar), "Edit");
        FolderEditFragment form = (FolderEditFragment) browser.getSupportFragmentManager().findFragmentById(2131493113);
        SettingsScreenTest.tap(form.getView().findViewById(2131493176)); // its folder row
        picker = (BookmarkFragment) browser.getSupportFragmentManager().findFragmentById(2131493113);
        assertFalse(pickerRow(picker, "Walks").isEnabled()); // the edited folder, greyed
        SettingsScreenTest.tap(pickerRow(picker, "Trips"));
        SettingsScreenTest.tap(picker.getView().findViewById(2131493547)); // OK
        SettingsScreenTest.tap(form.saveButton);
        assertFalse(pages(fragment).contains("Walks"));
        tapRow(fragment, "Trips");
        assertTrue(pages(fragment).contains("Walks"));
    }

    /** On a tablet the folder picker of a bookmark's edit form shows as a dialog in the middle of the screen; a tap outside it closes it and moves nothing. */
    @Test
    @Config(qualifiers = "xlarge-port")
    public void tabletFolderPickerShowsAndATapOutsideClosesIt() {
        AppStart.newDevice(); // read at this test's size
        try {
            NativeBookmarkManager bookmarks = (NativeBookmarkManager) AppServices.getBookmarkManager();
            bookmarks.copyEntry(SimpleBookmarkItem.createNew("Memo", "http://memo.example/"), bookmarks.getRoot());
            BookmarkFolder parks = bookmarks.createFolder(SimpleBookmarkFolder.createNamed("Parks"), bookmarks.getRoot());
            BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
            BookmarksFragment fragment = openBookmarks(browser);
            SettingsScreenTest.press(shownRow(fragment, "Memo"), true); // long press
            fragment.actionMode.getMenu().performIdentifierAction(2131494044, 0); // "move": one bookmark's edit form
            OmniBarSearchTest.settle();
            SettingsScreenTest.tap(browser.getSupportFragmentManager().findFragmentById(2131493113).getView().findViewById(2131493176)); // its folder row
            BookmarkFragment picker = (BookmarkFragment) browser.getSupportFragmentManager().findFragmentById(2131493113);
            assertTrue(pickerRow(picker, "Parks").getGlobalVisibleRect(new Rect())); // shown
            View dialog = picker.getView().findViewById(2131493539);
            int[] at = new int[2];
            dialog.getLocationInWindow(at);
            assertTrue(at[0] > 0); // narrower than the screen, in its middle
            View screen = browser.getWindow().getDecorView();
            SpeedDialTest.touch(screen, MotionEvent.ACTION_DOWN, at[0] / 2f, at[1] + dialog.getHeight() / 2f); // beside it
            SpeedDialTest.touch(screen, MotionEvent.ACTION_UP, at[0] / 2f, at[1] + dialog.getHeight() / 2f);
            OmniBarSearchTest.settle();
            assertFalse(picker.isAdded());
            assertTrue(fragment.isAdded()); // the Bookmarks screen under it stays
            assertTrue(((BookmarkFolder) bookmarks.getEntry(parks.getId())).getChildren().isEmpty());
        } finally {
            AppStart.newDevice(); // the next test reads its own size
        }
    }

    /** The shown row with this title. */
    private static View shownRow(BookmarksFragment fragment, String title) {
        ListView list = fragment.controller.listView;
        for (int i = 0; i < list.getChildCount(); i++) {
            BookmarkListItem item = BookmarkListItem.fromView(list.getChildAt(i));
            if (item != null && title.equals(item.getTitle(fragment.getResources()))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no shown row " + title);
    }

    /** The folder picker's shown row with this title. */
    private static View pickerRow(BookmarkFragment picker, String title) {
        ListView list = (ListView) picker.getView().findViewById(2131493544);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(((BookmarkItem) list.getItemAtPosition(list.getFirstVisiblePosition() + i)).getTitle(picker.getResources()))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no shown folder " + title);
    }

    /** Select all at the top level (its rows under the unsorted header) selects every bookmark; they are deleted together, and the undo bar's undo brings them back. */
    @Test
    public void selectAllSelectsEveryBookmarkWhichAreDeletedAndUndone() {
        NativeBookmarkManager bookmarks = (NativeBookmarkManager) AppServices.getBookmarkManager();
        List<String> pages = Arrays.asList("A", "B", "C");
        for (String name : pages) {
            bookmarks.copyEntry(SimpleBookmarkItem.createNew(name, "http://" + name + ".example/"), bookmarks.getRoot());
        }
        BookmarksFragment fragment = openBookmarks(OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN)));
        assertEquals(null, fragment.toolbar.getMenu().findItem(2131494045)); // the toolbar's menu offers no selection's action, which it would not run
        longPress(fragment, "A");
        fragment.actionMode.getMenu().performIdentifierAction(2131494048, 0); // "select all"
        List<String> selected = new ArrayList<>();
        for (BookmarkListItem item : fragment.controller.selection.cachedItems) {
            selected.add(item.getTitle(fragment.getResources()));
        }
        assertTrue(selected.containsAll(pages));
        fragment.actionMode.getMenu().performIdentifierAction(2131494045, 0); // "delete"
        assertTrue(AppStart.idleUntil(() -> Collections.disjoint(pages, pages(fragment)))); // while the undo bar shows
        fragment.controller.loader.snackbarHelper.snackbar.getView().findViewById(android.support.design.R.id.snackbar_action).performClick(); // "undo"
        OmniBarSearchTest.settle();
        assertTrue(pages(fragment).containsAll(pages));
        for (String name : pages) {
            assertTrue(bookmarks.getRoot().getChildren().stream().anyMatch(entry -> name.equals(entry.getTitle())));
        }
    }

    /** The titles of the rows the list shows, its headers left out. */
    static List<String> pages(BookmarksFragment fragment) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < fragment.controller.adapter.getCount(); i++) {
            BookmarkListItem item = fragment.controller.adapter.getItemAt(i);
            if (item.type != FolderType.HEADER) {
                titles.add(item.getTitle(fragment.getResources()));
            }
        }
        return titles;
    }

    /** A long-pressed row held over the gap between two rows moves there in the model. */
    @Test
    public void bookmarkDraggedBetweenTwoOthersMovesThere() {
        NativeBookmarkManager bookmarks = (NativeBookmarkManager) AppServices.getBookmarkManager();
        for (String name : new String[] {"C", "B", "A"}) { // each new one goes first
            bookmarks.copyEntry(SimpleBookmarkItem.createNew(name, "http://" + name + ".example/"), bookmarks.getRoot());
        }
        BookmarksFragment fragment = openBookmarks(OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN)));
        ListView list = fragment.controller.listView;
        list.setSelection(list.getCount() - 1); // scrolled to the end: the rows held clear of the edges, where the list scrolls
        OmniBarSearchTest.settle();
        View a = null, c = null; // the rows as shown
        for (int i = 0; i < list.getChildCount(); i++) {
            BookmarkListItem item = BookmarkListItem.fromView(list.getChildAt(i));
            String title = item == null ? null : item.getTitle(fragment.getResources());
            a = "A".equals(title) ? list.getChildAt(i) : a;
            c = "C".equals(title) ? list.getChildAt(i) : c;
        }
        float x = a.getWidth() / 2f, y = a.getTop() + a.getHeight() / 2f;
        SpeedDialTest.touch(list, MotionEvent.ACTION_DOWN, x, y);
        OmniBarSearchTest.settle(); // the long press
        for (int i = 1; i <= 4; i++) {
            SpeedDialTest.touch(list, MotionEvent.ACTION_MOVE, x, y + (c.getTop() - y) * i / 4);
        }
        OmniBarSearchTest.settle(); // held over the gap between B and C
        SpeedDialTest.touch(list, MotionEvent.ACTION_UP, x, c.getTop());
        OmniBarSearchTest.settle();
        List<String> titles = new ArrayList<>();
        for (BookmarkEntry entry : bookmarks.getRoot().getChildren()) {
            titles.add(entry.getTitle());
        }
        titles.retainAll(Arrays.asList("A", "B", "C"));
        assertEquals(Arrays.asList("B", "A", "C"), titles);
    }

    @Test
    public void currentPageIsBookmarkedFromTheMainMenu() {
        System.setProperty("server.social", "false"); // the classic layout's main menu
        AppStart.loadNews();
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://page.example/b")));
        browser.mainMenu.onMenuItemClick(new org.robolectric.fakes.RoboMenuItem(2131494008)); // "add to bookmarks"
        OmniBarSearchTest.settle();
        BookmarkEditFragment dialog = (BookmarkEditFragment) browser.getSupportFragmentManager().findFragmentById(2131493113);
        assertTrue(dialog.getView().findViewById(com.opera.android.R.id.bookmark_edit_table_container).getBackground() != null); // its own ground, not drawn over the screen under it
        assertEquals("Address", ((android.widget.EditText) dialog.getView().findViewById(com.opera.android.R.id.bookmark_url)).getHint().toString());
        dialog.saveButton.performClick();
        OmniBarSearchTest.settle();
        NativeBookmarkManager bookmarks = (NativeBookmarkManager) AppServices.getBookmarkManager();
        BookmarkPage saved = (BookmarkPage) bookmarks.getRoot().getChildren().get(bookmarks.getRoot().getChildren().size() - 1);
        assertEquals("http://page.example/b", saved.getContent().spec);
    }

    /** A tap outside the bookmark form (its exterior) closes it and saves nothing. */
    @Test
    public void tapOutsideTheBookmarkFormClosesIt() {
        System.setProperty("server.social", "false"); // the classic layout's main menu
        AppStart.loadNews();
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://page.example/c")));
        browser.mainMenu.onMenuItemClick(new org.robolectric.fakes.RoboMenuItem(2131494008)); // "add to bookmarks"
        OmniBarSearchTest.settle();
        View ok = ((BookmarkEditFragment) browser.getSupportFragmentManager().findFragmentById(2131493113)).saveButton;
        View screen = browser.getWindow().getDecorView();
        int[] at = new int[2];
        ok.getLocationInWindow(at);
        float x = at[0] + ok.getWidth() / 2f, y = (at[1] + ok.getHeight() + screen.getHeight()) / 2f; // below the form's last row
        assertTrue(y < screen.getHeight() - 1);
        SpeedDialTest.touch(screen, MotionEvent.ACTION_DOWN, x, y);
        SpeedDialTest.touch(screen, MotionEvent.ACTION_UP, x, y);
        OmniBarSearchTest.settle();
        assertFalse(browser.getSupportFragmentManager().findFragmentById(2131493113) instanceof BookmarkEditFragment);
        assertTrue(((NativeBookmarkManager) AppServices.getBookmarkManager()).getRoot().getChildren().stream()
                .noneMatch(entry -> entry instanceof BookmarkPage && "http://page.example/c".equals(((BookmarkPage) entry).getContent().spec)));
    }
}
