/*
 * Presents a bookmark folder as a navigable tree node whose child rows are rebuilt on every
 * getChildren call. Subfolders become further folder items and pages become BookmarkEntryItem
 * rows. On folders with special entries, the speed dial folder is put first, preceded by the bar
 * folder when HomescreenUtils reports one. A placeholder row is inserted where AppInfo says a new
 * bookmark goes, if that index is non-negative. folderContents is captured from the folder at
 * construction. getParentItem and BookmarkFragment fall back on it when the wrapped folder has no
 * parent or can no longer be found by id.
 */
package unnamed;

import android.content.res.Resources;

import com.opera.android.bookmarks.SimpleBookmarkFolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link TreeItem} wrapping a {@link BookmarkFolder}.
 */
public final class BookmarkFolderItem extends BookmarkItem implements TreeItem<BookmarkItem> {

    final FolderSet folderContents;

    /**
     * The byte argument is unused and only selects this constructor.
     */
    BookmarkFolderItem(BookmarkFolder folder, BookmarkManager manager, boolean selectable, byte b) {
        this(folder, manager, selectable);
    }

    private BookmarkFolderItem(BookmarkFolder folder, BookmarkManager manager, boolean selectable) {
        super(folder, manager, selectable, (byte) 0);
        this.folderContents = FolderSet.fromBookmark(folder);
    }

    @Override
    public final String getTitle(Resources resources) {
        return AppInfo.getTitle((BookmarkFolder) entry, resources);
    }

    @Override
    public final String getSubtitle() {
        return "";
    }

    @Override
    public final int getItemType() {
        return EntryType.FOLDER;
    }

    @Override
    public final List<BookmarkItem> getChildren() {
        BookmarkFolder folder = (BookmarkFolder) entry;
        List<BookmarkEntry> entries = folder.getChildren();
        List<BookmarkItem> items = new ArrayList<BookmarkItem>(entries.size());

        int pos = AppInfo.getFolderIndex(folder); // position of new bookmark placeholder
        // getChildren casts manager, so it depends on the manager being a NativeBookmarkManager.
        NativeBookmarkManager model = (NativeBookmarkManager) manager;

        // Each special folder put ahead of the real children pushes the placeholder down by one.
        // For example, index 2 becomes 4 when both the bar and the speed dial folder are shown.
        if (folder.hasSpecialEntries() && HomescreenUtils.hasBookmarksBar(model)) {
            items.add(createFolderItem(model.getBarFolder(), model, true));
            if (pos >= 0) {
                pos++;
            }
        }

        if (folder.hasSpecialEntries()) {
            items.add(createFolderItem(model.getSpeedDialFolder(), model, true));
            if (pos >= 0) {
                pos++;
            }
        }

        for (BookmarkEntry entry : entries) {
            final BookmarkItem item;
            if (entry.isFolder()) {
                item = createFolderItem((BookmarkFolder) entry, model, true);
            } else {
                item = new BookmarkEntryItem((BookmarkPage) entry, model);
            }
            items.add(item);
        }

        if (pos >= 0) {
            // The placeholder is inserted last, so the adjusted index already counts the special
            // folders. A negative index adds no placeholder.
            items.add(pos, new BookmarkPlaceholderItem(model, (byte) 0));
        }

        return items;
    }

    @Override
    public final TreeItem<BookmarkItem> getParentItem() {
        BookmarkFolder result = entry.getParent();

        if (result == null) {
            // Fall back to the first remembered folder that still exists, else the root
            for (SimpleBookmarkFolder folder : folderContents.folders) {
                BookmarkEntry candidate = manager.getEntry(folder.getId());
                if (candidate instanceof BookmarkFolder) {
                    result = (BookmarkFolder) candidate;
                    break;
                }
            }
            if (result == null) {
                result = manager.getRoot();
            }
        }

        // Parent items are always created selectable, including the root fallback.
        return createFolderItem(result, manager, true);
    }

    @Override
    public final boolean isNavigable() {
        return true;
    }

    @Override
    public final boolean isSpecial() {
        // An item counts as special exactly when its wrapped folder has special entries.
        return ((BookmarkFolder) entry).hasSpecialEntries();
    }

    @Override
    public final boolean isClickable() {
        return true;
    }

}
