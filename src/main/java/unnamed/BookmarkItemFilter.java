package unnamed;

/**
 * Lets the drag handler accept only BookmarkListItem candidates. Null fails the instanceof check.
 */
final class BookmarkItemFilter implements ItemCondition<Object> {
    final BookmarksController controller;

    BookmarkItemFilter(BookmarksController bookmarksController) {
        controller = bookmarksController;
    }

    @Override
    public final boolean test(Object candidate) {
        return candidate instanceof BookmarkListItem;
    }
}
