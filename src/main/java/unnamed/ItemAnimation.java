/*
 * Base for animations over a set of list rows. animateAll starts animateItem for each row that has
 * a visible frame, and fires one OnAnimationsDone when all of them finish. Subclasses must run the
 * supplied callback exactly once per animated row.
 */
package unnamed;

import android.widget.FrameLayout;

import com.opera.android.bookmarks.BookmarksListView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

abstract class ItemAnimation {
    protected final List<BookmarkListItem> items;
    protected final BookmarksListView listView;

    ItemAnimation(List list, BookmarksListView list_view, byte b) {
        this(list, list_view);
    }

    private ItemAnimation(List<BookmarkListItem> items, BookmarksListView list_view) {
        this.items = items;
        this.listView = list_view;
    }

    /**
     * Both factories build a collapse animation; createForItem wraps a single row in a one-element
     * list.
     */
    public static ItemAnimation createForList(List<BookmarkListItem> list, BookmarksListView list_view) {
        return new CollapseAnimation(list, list_view, (byte) 0);
    }

    public static ItemAnimation createForItem(BookmarkListItem item, BookmarksListView list_view) {
        return new CollapseAnimation(Arrays.asList(new BookmarkListItem[]{item}), list_view, (byte) 0);
    }

    public boolean animateAll() {
        return animateAll(null);
    }

    public boolean animateAll(OnAnimationsDone callback) {
        // One counter and one CompletionCounter are shared by every row, so the callback fires
        // after the last row to finish, whatever order they end in.
        AtomicInteger atomicInteger = new AtomicInteger();
        Runnable counter = new CompletionCounter(this, atomicInteger, callback);
        for (BookmarkListItem item : this.items) {
            FrameLayout child = this.listView.findChildFrame(item);
            // Rows with no visible frame are skipped and not counted.
            if (child != null) {
                atomicInteger.incrementAndGet();
                animateItem(child, counter);
            }
        }
        boolean hasAnimations = true;
        // When nothing was animated, the counter runs at once, so the callback still fires and the
        // caller can tell from the false result.
        if (atomicInteger.get() == 0) {
            counter.run();
            hasAnimations = false;
        }
        return hasAnimations;
    }

    protected abstract void animateItem(FrameLayout frameLayout, Runnable runnable);
}
