/*
 * Completes a drop onto a folder after the dragged row's collapse animation ends, by adding the
 * entry to that folder through BookmarkManager.
 */
package unnamed;

import java.util.List;

final class DropMoveCallback implements OnAnimationsDone {
    final DragHandler owner;
    final BookmarkListItem item;
    final BookmarkFolder folder;

    DropMoveCallback(DragHandler owner, BookmarkListItem item, BookmarkFolder folder) {
        this.owner = owner;
        this.item = item;
        this.folder = folder;
    }

    @Override
    public final void onComplete(List<BookmarkListItem> list) {
        // The row's dropping flag is raised only for the span of addEntry and is lowered again
        // right after.
        this.item.dropping = true;
        this.owner.tracker.addEntry(this.item.item, this.folder);
        this.item.dropping = false;
    }
}
