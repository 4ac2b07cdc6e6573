/*
 * Base for rows in the bookmark tree dialog. It holds the wrapped entry, the manager and a fixed
 * selectable flag, and derives a sort key from the entry id. createFolderItem is the shared
 * factory for folder items.
 */
package unnamed;

/**
 * A {@link SelectableItem} wrapping a {@link BookmarkEntry}.
 */
public abstract class BookmarkItem implements SelectableItem {

    public final BookmarkEntry entry;
    public final BookmarkManager manager;
    public final boolean selectable;

    BookmarkItem(BookmarkEntry item, BookmarkManager manager, boolean selectable, byte b) {
        this(item, manager, selectable);
    }

    private BookmarkItem(BookmarkEntry item, BookmarkManager manager, boolean selectable) {
        this.entry = item;
        this.manager = manager;
        this.selectable = selectable;
    }

    static BookmarkFolderItem createFolderItem(BookmarkFolder folder, BookmarkManager manager,
            boolean selectable) {
        return new BookmarkFolderItem(folder, manager, selectable, (byte) 0);
    }

    @Override
    public final boolean isSelectable() {
        return selectable;
    }

    @Override
    public final String getSortKey() {
        // The key is the id as decimal text, for example id 42 gives "42".
        return String.valueOf(entry.getId());
    }

}
