/*
 * Tests the bookmark manager in two ways: first directly, by adding, filing, editing and deleting
 * pages, then through the bookmarks screen, where a deleted row can still be undone. setUp resets
 * the shadowed native layer and builds a new manager before each test. The first test works on
 * that manager. The second test uses the app-wide manager from AppServices, because that is the
 * one the screen lists. find is the shared lookup, and it scans only the direct children of a
 * folder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import com.opera.android.R;

import com.opera.android.bookmarks.SimpleBookmarkFolder;
import com.opera.android.bookmarks.SimpleBookmarkItem;
import com.opera.android.op.ShadowOpJNI;

/** Bookmarks through the app's bookmark manager over the native stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
    private NativeBookmarkManager manager;

    @Before
    public void setUp() {
        ShadowOpJNI.reset();
        // Built after the reset, so the new manager starts from the reset native state.
        manager = new OldBookmarkMigrationManager();
    }

    /**
     * Returns the first direct child whose title equals the given one, or null if there is none.
     * It does not descend into subfolders, so a page moved into "News" is found only by searching
     * "News" itself. The title argument must not be null, because equals is called on it.
     */
    private static BookmarkEntry find(BookmarkFolder folder, String title) {
        for (BookmarkEntry e : folder.getChildren()) {
            if (title.equals(e.getTitle())) {
                return e;
            }
        }
        return null;
    }

    @Test
    public void pagesAreBookmarkedFiledEditedAndDeleted() {
        BookmarkFolder root = manager.getRoot();
        // The menu's "add bookmark" dialog stores new pages with copyEntry (PositiveClickListener).
        manager.copyEntry(SimpleBookmarkItem.createNew("Example", "http://example.com/"), root);
        manager.copyEntry(SimpleBookmarkItem.createNew("Other", "http://other.example/"), root);
        // A third copy with the same title and URL into the same folder is refused, so copyEntry
        // returns null.
        assertNull(manager.copyEntry(SimpleBookmarkItem.createNew("Other", "http://other.example/"), root));
        BookmarkFolder news = manager.createFolder(SimpleBookmarkFolder.createNamed("News"), root);

        manager.moveEntries(Collections.singletonList(find(root, "Example")), news);
        BookmarkPage other = (BookmarkPage) find(root, "Other");
        // createFrom builds an edit of the existing "Other" page, and addEntry stores it, so root
        // then lists it as "Other site" with the new URL.
        manager.addEntry(SimpleBookmarkItem.createFrom(other, "Other site", "http://other.example/b"), root);

        // The folder is fetched again by id before its children are read after the move.
        news = (BookmarkFolder) manager.getEntry(news.getId());
        assertEquals("http://example.com/", ((BookmarkPage) find(news, "Example")).getContent().spec);
        BookmarkPage edited = (BookmarkPage) find(root, "Other site");
        assertEquals("http://other.example/b", edited.getContent().spec);

        manager.removeEntries(new ArrayList<BookmarkEntry>(Collections.singletonList(edited)));
        assertNull(find(root, "Other site"));
        // After removal, the entry is gone both from the root's listing and from a lookup by its
        // id.
        assertNull(manager.getEntry(edited.getId()));
    }

    @Test
    public void bookmarkDeletedFromTheScreenComesBackOnUndo() {
        NativeBookmarkManager shared = (NativeBookmarkManager) AppServices.getBookmarkManager();
        // The bookmark goes into the shared manager, because the fragment reads that manager and
        // not the one built in setUp.
        shared.copyEntry(SimpleBookmarkItem.createNew("Kept", "http://kept.example/"), shared.getRoot());
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup() creates the activity and inflates its views.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        BookmarksFragment fragment = new BookmarksFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Draining the main looper lets the fragment fill its adapter before the row count is
        // read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        BookmarkListAdapter adapter = fragment.controller.adapter;
        int shown = adapter.getCount();
        BookmarkListItem row = null;
        for (int i = 0; i < shown; i++) {
            if ("Kept".equals(adapter.getItemAt(i).getTitle(activity.getResources()))) {
                row = adapter.getItemAt(i);
            }
        }

        // The selection's delete hands the rows to the undo controller (DeleteItemsCallback).
        fragment.controller.loader.deleteItems(Collections.singletonList(row));
        // The row leaves the list at once, but the bookmark stays in the manager until the undo is
        // dismissed.
        assertEquals(shown - 1, adapter.getCount());
        fragment.controller.loader.actions.onUndo();
        assertEquals(shown, adapter.getCount());
        assertEquals("Kept", find(shared.getRoot(), "Kept").getTitle());

        // Deleting again and then dismissing the undo commits the deletion, so the bookmark leaves
        // the manager.
        fragment.controller.loader.deleteItems(Collections.singletonList(row));
        fragment.controller.loader.actions.onDismissed();
        assertNull(find(shared.getRoot(), "Kept"));
    }
}
