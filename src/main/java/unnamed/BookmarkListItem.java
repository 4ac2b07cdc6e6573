/*
 * Represents one row of the bookmarks list: a bookmark entry together with the kind of row it is.
 * It also holds the static helpers that bind such a row into its FrameLayout view and restyle that
 * view while a drag is under way. The row object is stored as a tag on its view, so fromView can
 * map any list child back to its row. The dropTarget, dropping and group fields are per-row state
 * that the drag and animation code set.
 */
package unnamed;

import com.opera.android.R;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import com.opera.android.custom_views.StylingTextView;

public final class BookmarkListItem {
    public BookmarkEntry item;
    public final FolderType type;
    /**
     * When true, updateForeground draws this row with the drop-target foreground instead of the
     * foreground of the current view mode.
     */
    boolean dropTarget;
    /**
     * Raised by DropMoveCallback only while the entry is being added to a folder.
     */
    boolean dropping;
    ItemAnimation group;

    BookmarkListItem(BookmarkEntry entry, FolderType type) {
        this.item = entry;
        this.type = type;
    }

    public static BookmarkListItem ofItem(BookmarkEntry entry) {
        return new BookmarkListItem(entry, FolderType.NORMAL);
    }

    public final boolean isFolder() {
        return this.item.isFolder();
    }

    /**
     * The parent-folder row always shows a fixed string; folders and pages get their titles from
     * AppInfo, and the cast picks the overload that matches the entry's kind.
     */
    public final String getTitle(Resources resources) {
        return this.type == FolderType.PARENT_FOLDER ? resources.getString(R.string.bookmarks_parent_folder) : this.isFolder() ? AppInfo.getTitle((BookmarkFolder) this.item, resources) : AppInfo.getTitle((BookmarkPage) this.item);
    }

    public final boolean isDraggable() {
        // Only NORMAL rows and the bookmarks bar folder can be dragged; the parent-folder, speed
        // dial and header rows cannot.
        return !this.type.special || this.type == FolderType.BOOKMARKS_BAR_FOLDER;
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if (this != o) {
            if (!(o instanceof BookmarkListItem)) {
                equal = false;
            } else {
                BookmarkListItem other = (BookmarkListItem) o;
                if (this.type != other.type) {
                    equal = false;
                } else if (this.item.getId() != other.item.getId()) {
                    equal = false;
                }
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return (this.type.hashCode() * 31) + this.item.hashCode();
    }

    public static BookmarkListItem fromView(View view) {
        return (BookmarkListItem) view.getTag(R.id.bookmark_tag_key);
    }

    /**
     * Binds dragItem into parent, or hides the whole view when dragItem is null. The tag is set
     * first so fromView works on the view straight away.
     */
    static void bind(BookmarkListItem dragItem, FrameLayout parent, BookmarkListItem dropTarget, ViewMode mode) {
        fromView(parent);
        parent.setTag(R.id.bookmark_tag_key, dragItem);
        if (dragItem != null) {
            StylingTextView title = getTitleView(parent);
            updateForeground(dragItem, parent, mode);
            title.setText(dragItem.getTitle(title.getResources()));
            title.setEnabled(isEnabledFor(dragItem, dropTarget, mode));
            // The row that is the current drop target is made INVISIBLE rather than GONE, so it
            // keeps its space in the list as a placeholder.
            if (dropTarget != null && dropTarget.equals(dragItem)) {
                parent.setVisibility(View.INVISIBLE);
            } else {
                parent.setVisibility(View.VISIBLE);
            }
            title.setVisibility(View.VISIBLE);
            StylingTextView subTitle = getSubtitleView(parent);
            if (subTitle != null) {
                // Only pages have a subtitle; folders and the parent-folder row get an empty
                // string, which keeps the subtitle view's height.
                subTitle.setText(dragItem.type == FolderType.PARENT_FOLDER || dragItem.isFolder() ? "" : AppInfo.getSubtitle((BookmarkPage) dragItem.item));
                subTitle.setEnabled(isEnabledFor(dragItem, dropTarget, mode));
                subTitle.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Null item: drawables and touch listener are cleared so a recycled view carries nothing
        // over from its previous row.
        StylingTextView title = getTitleView(parent);
        title.setDrawables(null, null, true);
        title.setOnTouchListener(null);
        parent.setVisibility(View.GONE);
        title.setVisibility(View.GONE);
        StylingTextView subTitle = getSubtitleView(parent);
        if (subTitle != null) {
            subTitle.setVisibility(View.GONE);
        }
    }

    private static StylingTextView getTitleView(FrameLayout child) {
        return (StylingTextView) child.findViewById(R.id.bookmarks_item_title);
    }

    private static StylingTextView getSubtitleView(FrameLayout child) {
        return (StylingTextView) child.findViewById(R.id.bookmarks_item_subtitle);
    }

    static void updateForeground(BookmarkListItem item, View v, ViewMode mode) {
        if (v != null && item.type != FolderType.HEADER) {
            // Header rows keep their own foreground. For other rows, a row marked as a drop target
            // gets the drop-target drawable; otherwise the drawable comes from the mode's resource
            // id.
            Drawable foreground = v.getResources().getDrawable(item.dropTarget ? R.drawable.bookmark_drop_target_foreground_holo : mode.resId);
            ((FrameLayout) v).setForeground(foreground);
        }
    }

    private static boolean isEnabledFor(BookmarkListItem item, BookmarkListItem dropTarget, ViewMode mode) {
        // Rows are disabled in EDIT mode. In other modes, while a drop target is set, only that
        // row stays enabled; for example, with target A, A is enabled and row B is dimmed.
        return mode != ViewMode.EDIT && (dropTarget == null || dropTarget.equals(item));
    }
}
