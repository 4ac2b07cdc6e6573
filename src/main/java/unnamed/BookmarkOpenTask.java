/*
 * Opens this task's url in navigation when run, with the request's owner state set to
 * TabOpenSource.Bookmark so it is marked as coming from a bookmark.
 */
package unnamed;

final class BookmarkOpenTask implements Runnable {
    final BookmarksController controller;
    final String url;

    BookmarkOpenTask(BookmarksController controller, String url) {
        this.controller = controller;
        this.url = url;
    }

    @Override
    public final void run() {
        NavigationParamsBuilder builder = NavigationRequest.withUrl(this.url);
        builder.ownerState = TabOpenSource.Bookmark;
        builder.open();
    }
}
