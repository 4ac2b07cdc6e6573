/*
 * Completes a reorder once MoveAnimation has finished sliding the neighbouring rows: it moves the
 * dragged entry to the target index in BookmarkManager.
 */
package unnamed;

import java.util.List;

final class DropCallback implements OnAnimationsDone {
    final DragHandler owner;
    final BookmarkListItem item;
    final int position;

    DropCallback(DragHandler owner, BookmarkListItem item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onComplete(List<BookmarkListItem> list) {
        // A suppressed handler skips the model move entirely, even though the slide animation has
        // already run.
        if (!this.owner.suppressed) {
            DragHandler handler = this.owner;
            // ignoreChanges is true only while moveEntry runs, so code reading it during that call
            // sees the change as coming from this handler.
            handler.ignoreChanges = true;
            handler.tracker.moveEntry(this.item.item, this.position);
            handler.ignoreChanges = false;
        }
    }
}
