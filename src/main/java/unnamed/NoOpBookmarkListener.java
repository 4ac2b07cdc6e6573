/*
 * BookmarkListener whose callbacks all do nothing, so a subclass overrides only the events it
 * needs. onItemRenamed and onFolderChanged are final and stay empty in every subclass.
 */
package unnamed;

import java.util.Collection;

public class NoOpBookmarkListener implements BookmarkListener {

    @Override
    public void onReset() {
    }

    @Override
    public void onItemsChanged(Collection<BookmarkEntry> collection, BookmarkFolder folder, BookmarkFolder otherFolder) {
    }

    @Override
    public void onItemsUpdated(Collection<BookmarkEntry> collection, BookmarkFolder folder) {
    }

    @Override
    public void onItemMoved(BookmarkEntry entry, BookmarkFolder folder, BookmarkFolder otherFolder) {
    }

    @Override
    public void onItemUpdated(BookmarkEntry bookmarkItem, BookmarkFolder folder) {
    }

    @Override
    public void onItemAdded(BookmarkEntry bookmarkItem, BookmarkFolder folder) {
    }

    /**
     * Because this method is final, subclasses cannot react to renames through this listener.
     */
    @Override
    public final void onItemRenamed(BookmarkEntry bookmarkItem, BookmarkFolder folder) {
    }

    @Override
    public final void onFolderChanged(BookmarkFolder folder) {
    }
}
