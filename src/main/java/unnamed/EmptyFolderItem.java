/*
 * Tree node for a folder that is shown but cannot be entered. It is unselectable, not clickable,
 * not navigable and never special, and it has no children and no parent. BookmarkFolderController
 * uses it for the add-folder row.
 */
package unnamed;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

/**
 * A special type of {@link TreeItem} representing a folder with no actual content.
 */
public final class EmptyFolderItem extends BookmarkItem implements TreeItem<BookmarkItem> {

    EmptyFolderItem(BookmarkFolder folder, BookmarkManager manager, byte b) {
        this(folder, manager);
    }

    private EmptyFolderItem(BookmarkFolder folder, BookmarkManager manager) {
        // Always unselectable, whatever the caller passes.
        super(folder, manager, false, (byte) 0);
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
        // Returns a new empty list on each call.
        return new ArrayList<BookmarkItem>();
    }

    @Override
    public final TreeItem<BookmarkItem> getParentItem() {
        return null;
    }

    @Override
    public final boolean isNavigable() {
        return false;
    }

    @Override
    public final boolean isSpecial() {
        return false;
    }

    @Override
    public final boolean isClickable() {
        return false;
    }

}
