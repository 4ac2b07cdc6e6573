/*
 * Picks one of four edit fragment classes from the isFolder and sorted flags. The chosen fragment
 * receives the node, the target folder and showHidden through BookmarkEditFragment.withArguments.
 */
package unnamed;

/**
 * Creates {@link BookmarkEditFragment} instances for a given {@link BookmarkEntry}.
 */
public final class BookmarkViewBuilder {

    private final BookmarkEntry node;

    private boolean isFolder;
    private boolean sorted;

    /**
     * Target folder handed to the built fragment; it is null unless set.
     */
    BookmarkFolder folder;
    public boolean showHidden;

    BookmarkViewBuilder(BookmarkEntry item, boolean isFolder, boolean sorted) {
        this.node = item;
        this.isFolder = isFolder;
        this.sorted = sorted;
    }

    public static BookmarkViewBuilder forNode(BookmarkEntry node) {
        // forNode always sets sorted, so it yields AddFolderFragment for folders and
        // EditBookmarkFragment for pages.
        return new BookmarkViewBuilder(node, node.isFolder(), true);
    }

    public final BookmarkEditFragment build() {
        return isFolder ? (sorted ?
                        BookmarkEditFragment.withArguments(node, folder, showHidden, new AddFolderFragment()) :
                        BookmarkEditFragment.withArguments(node, folder, showHidden, new FolderEditFragment()))
                : (sorted ?
                        BookmarkEditFragment.withArguments(node, folder, showHidden, new EditBookmarkFragment()) :
                        BookmarkEditFragment.withArguments(node, folder, showHidden, new EditExistingBookmarkFragment()));
    }

}
