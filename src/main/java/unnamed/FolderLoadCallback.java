/*
 * Removes deleted list items from the bookmark store when the undo controller commits a deletion,
 * and invalidates the adapter when the special folder on screen has no unsorted children left.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

final class FolderLoadCallback implements DeletionListener<BookmarkListItem> {
    final BookmarksController controller;
    final BookmarksAdapter folderAdapter;

    FolderLoadCallback(BookmarksController bookmarksController, BookmarksAdapter adapter) {
        controller = bookmarksController;
        folderAdapter = adapter;
    }

    @Override
    public final void onDeleted(List<BookmarkListItem> items) {
        List<BookmarkEntry> infos = AppInfo.toEntries(items);
        // Set when at least one removed item is a page rather than a folder.
        boolean folderRemoved = false;

        BookmarkListItem item;
        for (Iterator<BookmarkListItem> iterator = items.iterator(); iterator.hasNext();) {
            item = iterator.next();
            // Every item is flagged as dropping only while removeEntries runs, and the flag is
            // lowered right after.
            item.dropping = true;
            folderRemoved |= !item.isFolder();
        }

        controller.provider.removeEntries(infos);
        Iterator<BookmarkListItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            item = iterator.next();
            item.dropping = false;
        }

        BookmarkFolder folder = folderAdapter.currentFolder;
        // Invalidates only when a page was removed from a special node folder whose unsorted child
        // count has reached zero.
        if (folderRemoved && folder.hasSpecialEntries() && folder instanceof BookmarkNodeFolder) {
            BookmarkNodeFolder folder2 = (BookmarkNodeFolder) folder;
            if (folder2.unsortedChildCount() == 0) {
                folderAdapter.invalidate();
            }
        }
    }
}
