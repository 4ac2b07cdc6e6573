package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.opera.android.op.ShadowOpJNI;

/**
 * Legacy bookmarks imported at the app's first start. A class of its own: the bookmark manager, made once
 * a process, schedules the import when it is made.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkImportTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
    }

    /** The old bookmark file and the old native collection, present at the start, are imported and shown on the bookmarks screen. */
    @Test
    public void legacyBookmarksPresentAtTheStartAreShown() throws IOException {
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
        ShadowOpJNI.addOldBookmark(null, "Top", "http://top.example/");
        ShadowOpJNI.addOldBookmark("Work", "Wiki", "http://wiki.example/");
        BookmarksFragment fragment = BookmarkMenuTest.openBookmarks(OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN)));
        assertTrue(AppStart.idleUntil(() -> BookmarkMenuTest.pages(fragment).containsAll(Arrays.asList("Imported", "Work", "Top"))));
        fragment.controller.onItemClick(fragment.controller.listView, BookmarkMenuTest.row(fragment, "Imported"), 0, 0); // the folder opens
        OmniBarSearchTest.settle();
        assertTrue(BookmarkMenuTest.pages(fragment).contains("Old site"));
        assertTrue(AppServices.getSettings().getBoolean("bream_bookmarks_migrated"));
        assertTrue(AppServices.getSettings().getBoolean("old_bookmarks_migrated"));
        assertEquals(0, com.opera.android.op.Op.OpenOldBookmarkCollection().GetCollection().GetRootFolder().GetChildCount());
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
