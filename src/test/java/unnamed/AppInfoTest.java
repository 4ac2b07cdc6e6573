/*
 * Robolectric tests that call AppInfo's static helpers directly with fixed inputs and check the
 * results. The inputs include intent links and intents, strings in mixed scripts, margin
 * parameters, byte streams and a small bookmark tree. The tree is built from Node, a minimal
 * BookmarkFolder whose shape comes only from its child lists.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Robolectric runner supplies working Intent, Uri and MarginLayoutParams objects, so these
 * helpers can run without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInfoTest {

    @Test
    public void extractUrlTakesOnlyAWebFallbackOfAnIntentLink() {
        assertEquals("https://example.com/app", AppInfo.extractUrl(
                "intent://scan/#Intent;scheme=zxing;S.browser_fallback_url=https%3A%2F%2Fexample.com%2Fapp;end"));
        assertNull(AppInfo.extractUrl("intent://scan/#Intent;scheme=zxing;S.browser_fallback_url=javascript%3Ax;end"));
        assertNull(AppInfo.extractUrl("intent://scan/#Intent;scheme=zxing;end"));
        // A same-named query parameter on an ordinary https link is not read, because the link is
        // not an intent link.
        assertNull(AppInfo.extractUrl("https://example.com/?browser_fallback_url=https://other.example"));
    }

    @Test
    public void onlyIntentsGivenAgainFromRecentAppsAreConsumed() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/"));
        // A plain VIEW intent is not consumed; only adding FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
        // makes the same intent count as consumed.
        assertFalse(AppInfo.consumeIntent(intent));
        intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        assertTrue(AppInfo.consumeIntent(intent));
    }

    @Test
    public void textDirectionFollowsTheFirstStrongCharacter() {
        // Digits and spaces are skipped as not strong, so the Hebrew letters decide even though
        // Latin text follows.
        assertEquals(1, AppInfo.getTextDirection("12 \u05e9\u05dc\u05d5\u05dd abc"));
        assertEquals(0, AppInfo.getTextDirection("  abc \u05e9"));
        // With no strong character at all, the result is the third value, 2.
        assertEquals(2, AppInfo.getTextDirection("12 - 3"));
    }

    @Test
    public void findMatchIgnoresCaseAndReportsNoMatchAsMinusOne() {
        assertEquals(Integer.valueOf(4), AppInfo.findMatch("www.Example.com", "example").first);
        // The end is exclusive: 4 plus the length 7 gives 11.
        assertEquals(Integer.valueOf(11), AppInfo.findMatch("www.Example.com", "example").second);
        assertEquals(Integer.valueOf(-1), AppInfo.findMatch("www.example.com", "other").first);
        // An empty query reports no match, with both ends -1.
        assertEquals(Integer.valueOf(-1), AppInfo.findMatch("www.example.com", "").second);
    }

    @Test
    public void startAndEndMarginsSwapSidesInRtlAndReportChanges() {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(0, 0);
        // In RTL the start side is the right margin, so 8 lands in rightMargin.
        assertTrue(AppInfo.setStartMargin(true, params, 8));
        assertEquals(8, params.rightMargin);
        // Setting the same value again reports no change.
        assertFalse(AppInfo.setStartMargin(true, params, 8));
        assertTrue(AppInfo.setEndMargin(true, params, 4));
        assertEquals(4, params.leftMargin);
        assertEquals(8, AppInfo.getStartMargin(true, params));
    }

    @Test
    public void streamsAreReadAndSkippedExactly() throws IOException {
        // The stream holds two bytes to skip, a big-endian length of 2, the block {5, 6}, and one
        // trailing byte, 7.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(new byte[] { 9, 9, 0, 0, 0, 2, 5, 6, 7 }));
        AppInfo.skipBytes(in, 2);
        assertArrayEquals(new byte[] { 5, 6 }, AppInfo.read(in));
        try {
            AppInfo.skipBytes(in, 2);
            fail("skipped past the end");
        } catch (IOException expected) {
            // one byte was left
        }
        try {
            AppInfo.read(new DataInputStream(new ByteArrayInputStream(new byte[] { 0, 0, 0, 3, 1 })));
            fail("read past the end");
        } catch (EOFException expected) {
            // the block is shorter than its length
        }
    }

    @Test
    public void checksumTellsValuesApart() {
        // The same input gives equal checksums; "value" and "value2" must differ.
        assertEquals(AppInfo.checksum("value"), AppInfo.checksum("value"));
        assertFalse(AppInfo.checksum("value").equals(AppInfo.checksum("value2")));
    }
    @Test
    public void bookmarksAreFoundByIdAndParentThroughTheTree() {
        Node page = new Node(3, null);
        Node sub = new Node(2, Arrays.<BookmarkEntry>asList(page));
        // Root 1 holds page 4 and folder 2, and folder 2 holds page 3.
        Node root = new Node(1, Arrays.<BookmarkEntry>asList(new Node(4, null), sub));
        assertSame(page, AppInfo.findEntry(3, root, true));
        // With false, only root's direct children are searched, so page 3 inside folder 2 is not
        // found.
        assertNull(AppInfo.findEntry(3, root, false));
        assertSame(sub, AppInfo.findEntry(2, root, false));
        assertSame(sub, AppInfo.findParentIn(page, root));
        // Root is not under sub, so no parent is found.
        assertNull(AppInfo.findParentIn(root, sub));
        assertEquals(-1, AppInfo.getFolderIndex(root));
    }

    /** A folder when it has a child list, else a page. */
    private static final class Node implements BookmarkFolder {
        final long id;
        final List<BookmarkEntry> children;

        Node(long id, List<BookmarkEntry> children) {
            this.id = id;
            this.children = children;
        }

        /**
         * Every node reports no parent, and isChildOf is always false, so the tree is given only
         * by the child lists.
         */
        @Override public BookmarkFolder getParent() { return null; }
        @Override public long getId() { return id; }
        @Override public String getTitle() { return ""; }
        @Override public boolean isFolder() { return children != null; }
        @Override public boolean isChildOf(BookmarkFolder folder) { return false; }
        @Override public List<BookmarkEntry> getChildren() { return children; }
        @Override public boolean hasSpecialEntries() { return false; }
    }
}
