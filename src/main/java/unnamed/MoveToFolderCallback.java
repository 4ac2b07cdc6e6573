package unnamed;

import java.util.List;

/**
 * Once the rows have animated away, moves their entries into the chosen folder. The items are
 * marked as dropping while the move runs, so the adapter takes them out at once.
 */
final class MoveToFolderCallback implements OnAnimationsDone {
    final BookmarksController controller;
    final BookmarkFolder folder;

    MoveToFolderCallback(BookmarksController controller, BookmarkFolder folder) {
        this.controller = controller;
        this.folder = folder;
    }

    @Override
    public final void onComplete(List<BookmarkListItem> list) {
        for (BookmarkListItem item : list) {
            item.dropping = true;
        }
        controller.provider.moveEntries(AppInfo.toEntries(list), folder);
        for (BookmarkListItem item : list) {
            item.dropping = false;
        }
    }
}
