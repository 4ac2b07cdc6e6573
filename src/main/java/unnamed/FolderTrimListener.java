/*
 * Keeps the controller's backStack of ViewState entries in step with model changes. An updated
 * folder that is on top of the stack triggers navigateUp. The same folder deeper in the stack is
 * removed, and index 0 is never removed directly. A reset trims the stack to its first two
 * entries, then navigates up.
 */
package unnamed;

import java.util.Collection;

final class FolderTrimListener extends NoOpBookmarkListener {
    final BookmarksController controller;

    FolderTrimListener(BookmarksController controller, byte b) {
        this(controller);
    }

    private FolderTrimListener(BookmarksController controller) {
        this.controller = controller;
    }

    @Override
    public final void onItemUpdated(BookmarkEntry bookmarkEntry, BookmarkFolder bookmarkFolder) {
        trim(bookmarkEntry);
    }

    private void trim(BookmarkEntry bookmarkEntry) {
        if (bookmarkEntry.isFolder()) {
            // ViewState equality compares folders only, so a fresh ViewState finds the entry for
            // this folder; an absent folder gives -1.
            int indexOf = this.controller.backStack.indexOf(new ViewState((BookmarkFolder) bookmarkEntry));
            // With a single entry, a matching root at index 0 is also the top, so it still
            // triggers navigateUp.
            if (indexOf == this.controller.backStack.size() - 1) {
                this.controller.navigateUp();
            } else if (indexOf > 0) {
                this.controller.backStack.remove(indexOf);
            }
        }
    }

    @Override
    public final void onItemsUpdated(Collection<BookmarkEntry> collection, BookmarkFolder bookmarkFolder) {
        for (BookmarkEntry entry : collection) {
            trim(entry);
        }
    }

    @Override
    public final void onReset() {
        // For example, a stack of 4 loses index 1 twice, reaching size 2, and then navigates up. A
        // stack of 1 is left untouched.
        while (this.controller.backStack.size() > 2) {
            this.controller.backStack.remove(1);
        }
        if (this.controller.backStack.size() == 2) {
            this.controller.navigateUp();
        }
    }
}
