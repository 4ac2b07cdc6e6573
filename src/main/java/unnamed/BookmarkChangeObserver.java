/*
 * Keeps the edit dialog from holding bookmark entries that changed under it. When the model
 * resets, or reports the fragment's folder or bookmark as updated, it nulls that field on the
 * fragment. BookmarkEditFragment registers it at the end of onCreateView and removes it in
 * onDestroyView. Once the folder is cleared, PositiveClickListener resolves it again from
 * folderModel before saving.
 */
package unnamed;

import java.util.Collection;

final class BookmarkChangeObserver extends NoOpBookmarkListener {
    final BookmarkEditFragment fragment;

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    BookmarkChangeObserver(BookmarkEditFragment bookmarkEditFragment, byte b) {
        this(bookmarkEditFragment);
    }

    private BookmarkChangeObserver(BookmarkEditFragment bookmarkEditFragment) {
        this.fragment = bookmarkEditFragment;
    }

    @Override
    public final void onReset() {
        if (this.fragment.folder != null) {
            clearFolder();
        }
        if (this.fragment.bookmark != null) {
            clearBookmark();
        }
    }

    @Override
    public final void onItemsUpdated(Collection<BookmarkEntry> collection, BookmarkFolder bookmarkFolder) {
        // Matching goes through contains, so it uses the entries' equals, the same test
        // onItemUpdated applies to a single entry.
        if (this.fragment.folder != null && collection.contains(this.fragment.folder)) {
            clearFolder();
        }
        if (this.fragment.bookmark != null && collection.contains(this.fragment.bookmark)) {
            clearBookmark();
        }
    }

    @Override
    public final void onItemUpdated(BookmarkEntry bookmarkEntry, BookmarkFolder bookmarkFolder) {
        if (this.fragment.folder != null && bookmarkEntry.equals(this.fragment.folder)) {
            clearFolder();
        }
        if (this.fragment.bookmark != null && bookmarkEntry.equals(this.fragment.bookmark)) {
            clearBookmark();
        }
    }

    private void clearBookmark() {
        this.fragment.bookmark = null;
    }

    private void clearFolder() {
        this.fragment.folder = null;
    }
}
