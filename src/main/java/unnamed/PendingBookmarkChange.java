/*
 * Pairs a bookmark entry with the folder it was added to while BookmarkModelListener holds back
 * the add notification.
 */
package unnamed;

final class PendingBookmarkChange {
    public final BookmarkNodeEntry bookmark;
    public final BookmarkNodeFolder parent;

    /**
     * The byte argument only selects this constructor.
     */
    PendingBookmarkChange(final BookmarkNodeEntry bookmark, final BookmarkNodeFolder parent, final byte b) {
        this(bookmark, parent);
    }

    private PendingBookmarkChange(final BookmarkNodeEntry bookmark, final BookmarkNodeFolder parent) {
        this.bookmark = bookmark;
        this.parent = parent;
    }
}
