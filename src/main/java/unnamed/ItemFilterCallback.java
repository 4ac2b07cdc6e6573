/*
 * Runs after a move animation and moves the animated items into folder. Items are flagged as
 * dropping only while moveEntries runs. Entries the provider no longer knows by id are filtered
 * out first, so only existing entries are moved.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

final class ItemFilterCallback implements OnAnimationsDone {
    final BookmarksController controller;
    final BookmarkFolder folder;

    ItemFilterCallback(BookmarksController controller, BookmarkFolder bookmarkFolder) {
        this.controller = controller;
        this.folder = bookmarkFolder;
    }

    @Override
    public final void onComplete(List<BookmarkListItem> list) {
        for (BookmarkListItem bookmarkItem2 : list) {
            bookmarkItem2.dropping = true;
        }
        List entries = AppInfo.toEntries(list);
        BookmarkManager manager = this.controller.provider;
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            // Lookup is by id, so an entry deleted after the animation started is skipped rather
            // than passed to moveEntries.
            if (manager.getEntry(((BookmarkEntry) it.next()).getId()) == null) {
                it.remove();
            }
        }
        this.controller.provider.moveEntries(entries, this.folder);
        for (BookmarkListItem item : list) {
            item.dropping = false;
        }
    }
}
