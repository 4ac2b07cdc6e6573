/*
 * Callbacks for bookmark model changes. Each call names the affected entries and the parent folder
 * or folders involved, which the shown listeners compare with the folder they display.
 */
package unnamed;

import java.util.Collection;

/**
 * Specifies an object that will be notified of bookmark-related events.
 *
 * @see BookmarkManager
 */
public interface BookmarkListener {

    void onReset();

    void onItemAdded(BookmarkEntry item, BookmarkFolder parent);

    void onItemUpdated(BookmarkEntry item, BookmarkFolder parent);

    void onItemsUpdated(Collection<BookmarkEntry> items, BookmarkFolder parent);

    void onItemRenamed(BookmarkEntry item, BookmarkFolder parent);

    /**
     * A move reports both the old and the new parent.
     */
    void onItemMoved(BookmarkEntry item, BookmarkFolder sourceParent,
            BookmarkFolder targetParent);

    void onItemsChanged(Collection<BookmarkEntry> items, BookmarkFolder sourceParent,
            BookmarkFolder targetParent);

    void onFolderChanged(BookmarkFolder parent);

}
