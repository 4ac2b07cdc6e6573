/*
 * Opens each given bookmark page through a navigation request marked as coming from bookmarks,
 * taking its incognito setting from enabled and its history policy from quiet. Unless quiet is
 * set, a short toast follows after all the pages have been opened.
 */
package unnamed;

import android.widget.Toast;

import java.util.List;

final class SetBookmarkFlagsRunnable implements Runnable {
    final BookmarksController controller;
    final List items;
    final boolean enabled;
    final boolean quiet;

    SetBookmarkFlagsRunnable(BookmarksController bookmarksController, List pages, boolean keepSelection, boolean isActive) {
        controller = bookmarksController;
        items = pages;
        enabled = keepSelection;
        quiet = isActive;
    }

    @Override
    public final void run() {
        for (BookmarkPage item : (List<BookmarkPage>) items) {
            NavigationParamsBuilder params = NavigationRequest.withUrl(item.getContent().spec);
            params.ownerState = TabOpenSource.Bookmark;
            params.postDataPolicy = BrowserFlag.YES;
            params = params.incognito(enabled);
            params.historyPolicy = quiet;
            params.open();
        }

        if (!quiet)
            Toast.makeText(controller.activity, 2131296781, Toast.LENGTH_SHORT).show();
    }
}
