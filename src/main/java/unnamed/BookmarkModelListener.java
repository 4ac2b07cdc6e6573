/*
 * Translates native BookmarkModel events into calls on the NativeBookmarkManager's observers,
 * keeping only nodes under the root folder, the unsorted node or the speed dial node. During
 * extensive changes an add at the end of a folder is held in pendingChange and delivered just
 * before the next relevant event or when the changes end. Setting enabled to false mutes direct
 * notifications. Model loading and the end of extensive changes hand control back to the manager.
 */
package unnamed;

import com.opera.android.op.BookmarkModel;
import com.opera.android.op.BookmarkModelObserver;
import com.opera.android.op.BookmarkNode;

final class BookmarkModelListener extends BookmarkModelObserver {
    final NativeBookmarkManager manager;
    /**
     * Holds at most one delayed add; a later append can replace it only after it has been flushed.
     */
    private PendingBookmarkChange pendingChange;
    /**
     * True between ExtensiveBookmarkChangesBeginning and ExtensiveBookmarkChangesEnded.
     */
    private boolean extensiveChangesInProgress;
    /**
     * When false, adds, removals, moves, renames, reorders and resets are not passed on directly.
     */
    boolean enabled = true;

    private BookmarkModelListener(final NativeBookmarkManager manager) {
        super();
        this.manager = manager;
    }

    /**
     * The byte argument only selects this constructor; its value is not read.
     */
    BookmarkModelListener(final NativeBookmarkManager manager, final byte b) {
        this(manager);
    }

    @Override
    public final void ExtensiveBookmarkChangesBeginning(final BookmarkModel bookmarkModel) {
        this.extensiveChangesInProgress = true;
    }

    @Override
    public final void ExtensiveBookmarkChangesEnded(final BookmarkModel bookmarkModel) {
        // The held add goes out before the flag clears and before the bar and root folders are
        // announced as changed.
        this.flushPendingChange();
        this.extensiveChangesInProgress = false;
        final NativeBookmarkManager manager = this.manager;
        // The folder refresh is skipped until the model has loaded and while
        // HomescreenUtils.isSyncing reports true.
        if (HomescreenUtils.isLoaded(manager) && !HomescreenUtils.isSyncing(manager)) {
            manager.observers.onFolderChanged(manager.getBarFolder());
            manager.observers.onFolderChanged(manager.getRootFolder());
        }
    }

    @Override
    public final void BookmarkModelLoaded(final BookmarkModel model, final boolean idsReassigned) {
        NativeBookmarkManager.onModelLoaded(this.manager);
    }

    // Delivers the add notification that was held back during extensive changes.
    private void flushPendingChange() {
        if (this.pendingChange != null) {
            this.manager.observers.onItemAdded(this.pendingChange.bookmark, this.pendingChange.parent);
            this.pendingChange = null;
        }
    }

    @Override
    public final void BookmarkNodeAdded(final BookmarkModel model, final BookmarkNode parent, final int index) {
        if (this.isRelevant(parent)) {
            // Flushing before building the new entry keeps the earlier add ahead of this one.
            this.flushPendingChange();
            final BookmarkNodeEntry added = BookmarkNodeEntry.fromNode(parent.GetChild(index));
            final BookmarkNodeFolder folder = BookmarkNodeFolder.wrapFolder(parent);
            // A node appended at the end during extensive changes is reported later.
            if (this.extensiveChangesInProgress && parent.child_count() - 1 == index) {
                // Example: a folder with 3 children gets a child at index 3; child_count is now 4,
                // so 4 - 1 == 3 and the add is held, while an insert at index 1 is reported at
                // once.
                this.pendingChange = new PendingBookmarkChange(added, folder, (byte) 0);
            }
            // A held add suppresses the direct notification here; flushing delivers it later.
            if (this.enabled && this.pendingChange == null) {
                this.manager.observers.onItemAdded(added, folder);
            }
        }
    }

    @Override
    public final void BookmarkNodeRemoved(final BookmarkModel model, final BookmarkNode parent, final int oldIndex, final BookmarkNode node) {
        if (this.isRelevant(parent)) {
            this.flushPendingChange();
            // The removed node is passed separately because it is no longer a child of
            // parent.
            final BookmarkNodeEntry removed = BookmarkNodeEntry.fromNode(node);
            final BookmarkNodeFolder folder = BookmarkNodeFolder.wrapFolder(parent);
            if (this.enabled) {
                // Removals are reported through onItemUpdated with the removed node's entry and
                // its former folder.
                this.manager.observers.onItemUpdated(removed, folder);
            }
        }
    }

    @Override
    public final void BookmarkNodeMoved(final BookmarkModel model, final BookmarkNode oldParent, final int oldIndex, final BookmarkNode newParent, final int newIndex) {
        // A move into the tracked area counts as an add and a move out of it as a removal; moves
        // wholly outside are ignored.
        if (!this.isRelevant(oldParent)) {
            if (this.isRelevant(newParent)) {
                this.BookmarkNodeAdded(model, newParent, newIndex);
            }
            return;
        }
        if (!this.isRelevant(newParent)) {
            // After the move the node sits at newIndex in the new parent, so it is fetched from
            // there.
            this.BookmarkNodeRemoved(model, oldParent, oldIndex, newParent.GetChild(newIndex));
            return;
        }
        final BookmarkNodeEntry moved = BookmarkNodeEntry.fromNode(newParent.GetChild(newIndex));
        final BookmarkNodeFolder oldFolder = BookmarkNodeFolder.wrapFolder(oldParent);
        final BookmarkNodeFolder newFolder = BookmarkNodeFolder.wrapFolder(newParent);
        // folderChanged picks between onItemMoved and a refresh of the one folder.
        final boolean folderChanged = !oldFolder.equals(newFolder);
        // Moving the pending node to the front of its own folder needs no reorder notification.
        final boolean pendingAtFront = !folderChanged && this.pendingChange != null && this.pendingChange.bookmark.equals(moved) && this.pendingChange.parent.equals(newFolder) && newIndex == 0;
        // Flush only after pendingAtFront is computed, because flushing clears pendingChange.
        this.flushPendingChange();
        if (this.enabled) {
            if (folderChanged) {
                this.manager.observers.onItemMoved(moved, oldFolder, newFolder);
            }
            else if (!pendingAtFront) {
                // A move within one folder is reported as a change of that whole folder.
                this.manager.observers.onFolderChanged(newFolder);
            }
        }
    }

    @Override
    public final void BookmarkNodeChanged(final BookmarkModel bookmarkModel, final BookmarkNode bookmarkNode) {
        if (this.isRelevant(bookmarkNode)) {
            this.flushPendingChange();
            final BookmarkNodeEntry fromNode = BookmarkNodeEntry.fromNode(bookmarkNode);
            // The renamed node is paired with its parent folder, which is passed to onItemRenamed.
            final BookmarkNodeFolder wrapFolder = BookmarkNodeFolder.wrapFolder(bookmarkNode.parent());
            if (this.enabled) {
                this.manager.observers.onItemRenamed(fromNode, wrapFolder);
            }
        }
    }

    @Override
    public final void BookmarkNodeChildrenReordered(final BookmarkModel bookmarkModel, final BookmarkNode bookmarkNode) {
        if (this.isRelevant(bookmarkNode)) {
            this.flushPendingChange();
            final BookmarkNodeFolder wrapFolder = BookmarkNodeFolder.wrapFolder(bookmarkNode);
            if (this.enabled) {
                // A reorder refreshes the folder whose children moved, not each child.
                this.manager.observers.onFolderChanged(wrapFolder);
            }
        }
    }

    @Override
    public final void BookmarkAllUserNodesRemoved(final BookmarkModel bookmarkModel) {
        this.flushPendingChange();
        if (this.enabled) {
            // Removing all user nodes is reported as one reset rather than per-item removals.
            this.manager.observers.onReset();
        }
    }

    private boolean isRelevant(final BookmarkNode bookmarkNode) {
        // Relevant when HasAncestor holds for any of the three tracked nodes; events failing this
        // test are dropped.
        return bookmarkNode.HasAncestor(this.manager.getRootFolder().node) || bookmarkNode.HasAncestor(this.manager.getUnsortedNode()) || bookmarkNode.HasAncestor(this.manager.getSpeedDialNode());
    }
}
