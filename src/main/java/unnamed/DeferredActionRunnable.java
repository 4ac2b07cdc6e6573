/*
 * Holds the pages and private flag from performAction while the confirmation dialog is showing,
 * and passes them to the controller's runAction when run.
 */
package unnamed;

import java.util.List;

final class DeferredActionRunnable implements Runnable {
    final BookmarksController controller;
    final List items;
    final boolean keepSelection;

    DeferredActionRunnable(BookmarksController bookmarksController, List pages, boolean selected) {
        controller = bookmarksController;
        items = pages;
        keepSelection = selected;
    }

    @Override
    public final void run() {
        controller.runAction(items, keepSelection);
    }
}
