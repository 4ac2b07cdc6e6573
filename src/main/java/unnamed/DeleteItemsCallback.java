/*
 * Callback run when a removal animation finishes. It passes the animated items to the controller's
 * undo loader for deletion.
 */
package unnamed;

import java.util.List;

final class DeleteItemsCallback implements OnAnimationsDone {
    final BookmarksController controller;

    DeleteItemsCallback(BookmarksController controller) {
        this.controller = controller;
    }

    @Override
    public final void onComplete(List<BookmarkListItem> list) {
        this.controller.loader.deleteItems(list);
    }
}
