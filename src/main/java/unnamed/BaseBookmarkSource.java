/*
 * Supplies lookup, folder creation and positioning rules shared by bookmark stores, leaving
 * getRoot, copyEntry and insertEntry to subclasses. Both addEntry and moveEntry end in
 * insertEntry, and they differ only in how the target position is chosen.
 */
package unnamed;

abstract class BaseBookmarkSource implements BookmarkManager {

    @Override
    public BookmarkEntry getEntry(long id) {
        BookmarkFolder root = getRoot();
        // The root is matched by id directly; any other id is searched for below the root through
        // AppInfo.findEntry.
        return root.getId() != id ? AppInfo.findEntry(id, root, true) : root;
    }

    @Override
    public BookmarkFolder createFolder(BookmarkFolder parent, BookmarkFolder child) {
        // The cast throws ClassCastException if copyEntry returns an entry that is not a folder.
        return (BookmarkFolder) copyEntry(parent, child);
    }

    @Override
    public final void addEntry(BookmarkEntry entry, BookmarkFolder parent) {
        // The entry must already be stored under its id, since a null result here would throw on
        // getParent.
        BookmarkEntry oldEntry = getEntry(entry.getId());
        // -2 is passed when the entry stays in its current folder.
        int position = -2;
        if (!oldEntry.getParent().equals(parent)) {
            // When the parent changes, the position comes from getInsertPosition; with the default
            // this puts the entry at index 0 of the new folder.
            position = getInsertPosition(entry, parent);
        }
        insertEntry(entry, parent, position);
    }

    /**
     * Subclasses can override this to pick a different slot in the new folder.
     */
    protected int getInsertPosition(BookmarkEntry entry, BookmarkFolder parent) {
        return 0;
    }

    @Override
    public final void moveEntry(BookmarkEntry entry, int position) {
        insertEntry(entry, entry.getParent(), position);
    }
}
