/*
 * Forwards every bookmark listener callback to each registered listener, in the order they were
 * added. The manager adds to and removes from `listeners` directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class CompositeBookmarkObserver implements BookmarkListener {
    /**
     * A plain list, so a listener added twice is called twice, and `remove` drops only one copy.
     */
    final List<BookmarkListener> listeners = new ArrayList();

    @Override
    public final void onFolderChanged(BookmarkFolder folder) {
        for (BookmarkListener listener : this.listeners) {
            listener.onFolderChanged(folder);
        }
    }

    @Override
    public final void onItemMoved(BookmarkEntry entry, BookmarkFolder oldFolder, BookmarkFolder folder) {
        for (BookmarkListener listener : this.listeners) {
            listener.onItemMoved(entry, oldFolder, folder);
        }
    }

    @Override
    public final void onItemUpdated(BookmarkEntry entry, BookmarkFolder folder) {
        for (BookmarkListener listener : this.listeners) {
            listener.onItemUpdated(entry, folder);
        }
    }

    @Override
    public final void onItemsUpdated(Collection<BookmarkEntry> entries, BookmarkFolder fromFolder) {
        for (BookmarkListener listener : this.listeners) {
            listener.onItemsUpdated(entries, fromFolder);
        }
    }

    @Override
    public final void onReset() {
        for (BookmarkListener listener : this.listeners) {
            listener.onReset();
        }
    }

    @Override
    public final void onItemAdded(BookmarkEntry entry, BookmarkFolder folder) {
        for (BookmarkListener listener : this.listeners) {
            listener.onItemAdded(entry, folder);
        }
    }

    @Override
    public final void onItemRenamed(BookmarkEntry entry, BookmarkFolder folder) {
        for (BookmarkListener listener : this.listeners) {
            listener.onItemRenamed(entry, folder);
        }
    }

    @Override
    public final void onItemsChanged(Collection<BookmarkEntry> entries, BookmarkFolder beforeFolder, BookmarkFolder afterFolder) {
        for (BookmarkListener listener : this.listeners) {
            listener.onItemsChanged(entries, beforeFolder, afterFolder);
        }
    }
}
