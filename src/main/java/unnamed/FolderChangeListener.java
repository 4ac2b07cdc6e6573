/*
 * Keeps a BookmarkFragment's shown folder valid as bookmarks change. Add, move and change events
 * refresh the dialog when they touch the shown folder. After that, it steps up while the shown
 * folder is not selectable. An update to the shown folder itself, or a reset, first leaves that
 * folder by one level.
 */
package unnamed;

import java.util.Collection;

final class FolderChangeListener extends NoOpBookmarkListener {
    final BookmarkFragment fragment;

    @Override
    public final void onItemsChanged(Collection<BookmarkEntry> collection, BookmarkFolder fromParent, BookmarkFolder toParent) {
        refreshFolder(fromParent);
        refreshFolder(toParent);
    }

    @Override
    public final void onItemMoved(BookmarkEntry bookmarkItem, BookmarkFolder fromParent, BookmarkFolder toParent) {
        refreshFolder(fromParent);
        refreshFolder(toParent);
    }

    @Override
    public final void onItemAdded(BookmarkEntry bookmarkItem, BookmarkFolder parent) {
        refreshFolder(parent);
    }

    @Override
    public final void onItemUpdated(BookmarkEntry bookmarkItem, BookmarkFolder parent) {
        BookmarkFolderItem currentFolder = (BookmarkFolderItem) this.fragment.currentFolder;
        // An updated shown folder is left before its parent is refreshed.
        if (currentFolder != null && bookmarkItem.equals((BookmarkFolder) currentFolder.entry)) {
            this.fragment.goUp();
        }
        refreshFolder(parent);
    }

    @Override
    public final void onItemsUpdated(Collection<BookmarkEntry> collection, BookmarkFolder parent) {
        BookmarkFolderItem currentFolder = (BookmarkFolderItem) this.fragment.currentFolder;
        if (currentFolder != null && collection.contains((BookmarkFolder) currentFolder.entry)) {
            this.fragment.goUp();
        }
        refreshFolder(parent);
    }

    private void refreshFolder(BookmarkFolder folder) {
        BookmarkFolderItem folderItem = (BookmarkFolderItem) this.fragment.currentFolder;
        // Refreshes only when the event's folder is the one shown.
        if (folderItem != null && ((BookmarkFolder) folderItem.entry).equals(folder)) {
            this.fragment.refresh();
        }
        // Keeps going up until a selectable folder is shown or none is, so one event may call goUp
        // several times.
        while (folderItem != null && !this.fragment.isSelectable(folderItem)) {
            this.fragment.goUp();
            folderItem = (BookmarkFolderItem) this.fragment.currentFolder;
        }
    }

    @Override
    public final void onReset() {
        // A reset leaves the current folder by one level only.
        if (((BookmarkFolderItem) this.fragment.currentFolder) != null) {
            this.fragment.goUp();
        }
    }

    private FolderChangeListener(BookmarkFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte argument is unused and only selects this constructor.
     */
    FolderChangeListener(BookmarkFragment fragment, byte b) {
        this(fragment);
    }
}
