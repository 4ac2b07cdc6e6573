/*
 * Folder chooser callback that moves items into the picked folder through
 * BookmarksController.moveItemsToFolder. The first list goes to the SelectionFilter superclass.
 */
package unnamed;

import java.util.List;

final class MoveToFolderFilter extends SelectionFilter {
    final BookmarksController controller;
    final List items;

    MoveToFolderFilter(BookmarksController controller, List list, List items) {
        super(list);
        this.controller = controller;
        this.items = items;
    }

    @Override
    public final void onSelected(Object obj) {
        BookmarksController.moveItemsToFolder(this.controller, (BookmarkFolder) ((BookmarkFolderItem) obj).entry, this.items);
    }
}
