package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.opera.android.bookmarks.SimpleBookmarkFolder;
import com.opera.android.bookmarks.SimpleBookmarkItem;
import com.opera.android.op.ShadowOpJNI;

/** Bookmarks (jobs 8.1-8.5) through the app's bookmark manager over the native stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
    private BookmarkManager2 manager;

    @Before
    public void setUp() {
        ShadowOpJNI.reset();
        manager = new OldBookmarkMigrationManager();
    }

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
        assertNull(manager.copyEntry(SimpleBookmarkItem.createNew("Other", "http://other.example/"), root));
        BookmarkFolder news = manager.createFolder(SimpleBookmarkFolder.createNamed("News"), root);

        manager.moveEntries(Collections.singletonList(find(root, "Example")), news);
        BookmarkPage other = (BookmarkPage) find(root, "Other");
        manager.addEntry(SimpleBookmarkItem.createFrom(other, "Other site", "http://other.example/b"), root);

        news = (BookmarkFolder) manager.getEntry(news.getId());
        assertEquals("http://example.com/", ((BookmarkPage) find(news, "Example")).getContent().spec);
        BookmarkPage edited = (BookmarkPage) find(root, "Other site");
        assertEquals("http://other.example/b", edited.getContent().spec);

        manager.removeEntries(new ArrayList<BookmarkEntry>(Collections.singletonList(edited)));
        assertNull(find(root, "Other site"));
        assertNull(manager.getEntry(edited.getId()));
    }

    @Test
    public void legacyBookmarkFileIsImportedOnStart() throws IOException {
        AppServices.getSettings().putBoolean("bream_bookmarks_migrated", false);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(
                HomescreenUtils.getFile(BookmarkFileSource.BOOKMARKS_TYPE, "all")))) {
            out.writeByte(48);
            header(out, "root", "");
            out.writeShort(1); // one folder
            header(out, "f1", "Imported");
            out.writeShort(0);
            out.writeShort(1); // one bookmark in it
            out.writeInt(0);
            out.writeByte(0);
            out.writeUTF("b1");
            out.writeUTF("Old site");
            out.writeBoolean(false);
            out.writeUTF("http://old.example/");
            out.writeShort(0);
            out.writeShort(0);
            out.writeShort(0); // no bookmarks at the top
            out.writeShort(0);
            out.writeUTF(""); // no trailer
        }
        manager.initialize(RuntimeEnvironment.getApplication());

        BookmarkFolder folder = (BookmarkFolder) find(manager.getRoot(), "Imported");
        assertEquals("http://old.example/", ((BookmarkPage) find(folder, "Old site")).getContent().spec);
        assertTrue(AppServices.getSettings().getBoolean("bream_bookmarks_migrated"));
    }

    private static void header(DataOutputStream out, String id, String title) throws IOException {
        out.writeInt(0);
        out.writeByte(0);
        out.writeUTF(id);
        out.writeUTF(title);
        out.writeBoolean(false);
        out.writeBoolean(false);
    }
}
