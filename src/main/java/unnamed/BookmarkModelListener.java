package unnamed;

import com.opera.android.op.BookmarkModel;
import com.opera.android.op.BookmarkModelObserver;
import com.opera.android.op.BookmarkNode;

/**
 * Forwards native bookmark model events to manager.observers, but only for nodes under the root
 * folder, the unsorted node or the speed dial node. While enabled is false nothing is forwarded,
 * except a held-back add delivered by a flush.
 */
final class BookmarkModelListener extends BookmarkModelObserver {
    final BookmarkManager2 manager;
    private PendingBookmarkChange pendingChange;
    private boolean extensiveChangesInProgress;
    boolean enabled = true;

    private BookmarkModelListener(final BookmarkManager2 manager) {
        super();
        this.manager = manager;
    }

    BookmarkModelListener(final BookmarkManager2 manager, final byte b) {
        this(manager);
    }

    @Override
    public final void ExtensiveBookmarkChangesBeginning(final BookmarkModel bookmarkModel) {
        this.extensiveChangesInProgress = true;
    }

    @Override
    public final void ExtensiveBookmarkChangesEnded(final BookmarkModel bookmarkModel) {
        // Flush before clearing the flag so the held-back add reaches observers before the folder
        // change notice.
        this.flushPendingChange();
        this.extensiveChangesInProgress = false;
        final BookmarkManager2 manager = this.manager;
        // The folder change notice is sent only once the manager is loaded and not syncing.
        if (HomescreenUtils.isLoaded(manager) && !HomescreenUtils.isSyncing(manager)) {
            manager.observers.onFolderChanged(manager.getBarFolder());
            manager.observers.onFolderChanged(manager.getRootFolder());
        }
    }

    @Override
    public final void BookmarkModelLoaded(final BookmarkModel bookmarkModel, final boolean b) {
        BookmarkManager2.onModelLoaded(this.manager);
    }

    // Delivers the add notification that was held back during extensive changes.
    private void flushPendingChange() {
        if (this.pendingChange != null) {
            this.manager.observers.onItemAdded(this.pendingChange.bookmark, this.pendingChange.parent);
            this.pendingChange = null;
        }
    }

    @Override
    public final void BookmarkNodeAdded(final BookmarkModel bookmarkModel, final BookmarkNode bookmarkNode, final int n) {
        // Relevance is tested on the parent folder, not on the added child.
        if (this.isRelevant(bookmarkNode)) {
            // Any earlier held add goes out first, so at most one add is pending and adds arrive
            // in order.
            this.flushPendingChange();
            final BookmarkItem3 fromNode = BookmarkItem3.fromNode(bookmarkNode.GetChild(n));
            final BookmarkFolder2 wrapFolder = BookmarkFolder2.wrapFolder(bookmarkNode);
            // A node appended at the end during extensive changes is reported later.
            if (this.extensiveChangesInProgress && bookmarkNode.child_count() - 1 == n) {
                this.pendingChange = new PendingBookmarkChange(fromNode, wrapFolder, (byte) 0);
            }
            // pendingChange is non-null here only when this add was just held back, so it is not
            // reported twice.
            if (this.enabled && this.pendingChange == null) {
                this.manager.observers.onItemAdded(fromNode, wrapFolder);
            }
        }
    }

    @Override
    public final void BookmarkNodeRemoved(final BookmarkModel bookmarkModel, final BookmarkNode bookmarkNode, final int n, final BookmarkNode bookmarkNode2) {
        if (this.isRelevant(bookmarkNode)) {
            this.flushPendingChange();
            // The removed node is passed separately because it is no longer a child of
            // bookmarkNode.
            final BookmarkItem3 fromNode = BookmarkItem3.fromNode(bookmarkNode2);
            final BookmarkFolder2 wrapFolder = BookmarkFolder2.wrapFolder(bookmarkNode);
            if (this.enabled) {
                this.manager.observers.onItemUpdated(fromNode, wrapFolder);
            }
        }
    }

    @Override
    public final void BookmarkNodeMoved(final BookmarkModel bookmarkModel, final BookmarkNode bookmarkNode, final int n, final BookmarkNode bookmarkNode2, final int n2) {
        // A move across the relevant boundary is reported as a plain add or a plain remove.
        if (!this.isRelevant(bookmarkNode)) {
            if (this.isRelevant(bookmarkNode2)) {
                this.BookmarkNodeAdded(bookmarkModel, bookmarkNode2, n2);
            }
            return;
        }
        if (!this.isRelevant(bookmarkNode2)) {
            // After the move the node sits at n2 in the new parent, so it is fetched from there.
            this.BookmarkNodeRemoved(bookmarkModel, bookmarkNode, n, bookmarkNode2.GetChild(n2));
            return;
        }
        final BookmarkItem3 fromNode = BookmarkItem3.fromNode(bookmarkNode2.GetChild(n2));
        final BookmarkFolder2 wrapFolder = BookmarkFolder2.wrapFolder(bookmarkNode);
        final BookmarkFolder2 wrapFolder2 = BookmarkFolder2.wrapFolder(bookmarkNode2);
        // True when the node changed folders; false for a reorder within one folder.
        final boolean b = !wrapFolder.equals(wrapFolder2);
        // Moving the pending node to the front of its own folder needs no reorder notification.
        final boolean b2 = !b && this.pendingChange != null && this.pendingChange.bookmark.equals(fromNode) && this.pendingChange.parent.equals(wrapFolder2) && n2 == 0;
        // Flush only after b2 is computed, because flushing clears pendingChange.
        this.flushPendingChange();
        if (this.enabled) {
            if (b) {
                this.manager.observers.onItemMoved(fromNode, wrapFolder, wrapFolder2);
            }
            else if (!b2) {
                this.manager.observers.onFolderChanged(wrapFolder2);
            }
        }
    }

    @Override
    public final void BookmarkNodeChanged(final BookmarkModel bookmarkModel, final BookmarkNode bookmarkNode) {
        if (this.isRelevant(bookmarkNode)) {
            this.flushPendingChange();
            final BookmarkItem3 fromNode = BookmarkItem3.fromNode(bookmarkNode);
            // Observers receive the changed node's parent as the folder.
            final BookmarkFolder2 wrapFolder = BookmarkFolder2.wrapFolder(bookmarkNode.parent());
            if (this.enabled) {
                this.manager.observers.onItemRenamed(fromNode, wrapFolder);
            }
        }
    }

    @Override
    public final void BookmarkNodeChildrenReordered(final BookmarkModel bookmarkModel, final BookmarkNode bookmarkNode) {
        if (this.isRelevant(bookmarkNode)) {
            this.flushPendingChange();
            final BookmarkFolder2 wrapFolder = BookmarkFolder2.wrapFolder(bookmarkNode);
            if (this.enabled) {
                this.manager.observers.onFolderChanged(wrapFolder);
            }
        }
    }

    @Override
    public final void BookmarkAllUserNodesRemoved(final BookmarkModel bookmarkModel) {
        // This event is not filtered by isRelevant.
        this.flushPendingChange();
        if (this.enabled) {
            this.manager.observers.onReset();
        }
    }

    /**
     * True if the node has any of the three tracked folders as an ancestor.
     */
    private boolean isRelevant(final BookmarkNode bookmarkNode) {
        return bookmarkNode.HasAncestor(this.manager.getRootFolder().node) || bookmarkNode.HasAncestor(this.manager.getUnsortedNode()) || bookmarkNode.HasAncestor(this.manager.getSpeedDialNode());
    }
}
