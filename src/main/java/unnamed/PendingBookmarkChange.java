package unnamed;

/**
 * An added bookmark and its parent, held until BookmarkModelListener flushes it.
 */
final class PendingBookmarkChange {
    public final BookmarkItem3 bookmark;
    public final BookmarkFolder2 parent;

    PendingBookmarkChange(final BookmarkItem3 bookmark, final BookmarkFolder2 parent, final byte b) {
        this(bookmark, parent);
    }

    private PendingBookmarkChange(final BookmarkItem3 bookmark, final BookmarkFolder2 parent) {
        this.bookmark = bookmark;
        this.parent = parent;
    }
}
