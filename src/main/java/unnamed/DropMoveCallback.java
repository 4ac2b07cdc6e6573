package unnamed;

import java.util.List;

final class DropMoveCallback implements OnAnimationsDone {
    final DragHandler owner;
    final BookmarkItem2 item;
    final BookmarkFolder folder;

    DropMoveCallback(DragHandler owner, BookmarkItem2 item, BookmarkFolder folder) {
        this.owner = owner;
        this.item = item;
        this.folder = folder;
    }

    @Override
    public final void onComplete(List<BookmarkItem2> list) {
        // The item is marked as dropping only for the duration of addEntry.
        this.item.dropping = true;
        this.owner.tracker.addEntry(this.item.item, this.folder);
        this.item.dropping = false;
    }
}
