/*
 * Adapter for the bookmarks list screen, built on BookmarkListAdapter. buildItems adds a
 * parent-folder row or, at the top level, speed dial and bookmarks bar rows plus a header in front
 * of the unsorted section. It then hides items still held in the undo stack. Model change
 * callbacks drop the changed entries from the undo controller before delegating to the base class.
 * getView builds header rows and ordinary rows in separate ways.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.opera.android.bookmarks.BookmarksListView;
import com.opera.android.bookmarks.SimpleBookmarkItem;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

final class BookmarksAdapter extends BookmarkListAdapter {
    final BookmarksController controller;

    /**
     * The byte argument is ignored.
     */
    BookmarksAdapter(BookmarksController controller, byte b) {
        this(controller);
    }

    private BookmarksAdapter(BookmarksController controller) {
        this.controller = controller;
    }

    @Override
    protected final ListView getListView() {
        return (BookmarksListView) this.controller.listView;
    }

    @Override
    protected final void onItemsLoaded(List<BookmarkListItem> list, BookmarkFolder bookmarkFolder) {
        super.onItemsLoaded(list, bookmarkFolder);
        // A header is only wanted when unsorted children follow it. Without them, a header left as
        // the last row is dropped.
        if (bookmarkFolder.hasSpecialEntries() && !hasUnsortedChildren(bookmarkFolder)) {
            int size = list.size();
            if (size > 0 && list.get(size - 1).type == FolderType.HEADER) {
                list.remove(size - 1);
            }
        }
    }

    @Override
    protected final List<BookmarkListItem> buildItems(BookmarkFolder bookmarkFolder) {
        List<BookmarkListItem> buildItems = super.buildItems(bookmarkFolder);
        if (bookmarkFolder != null) {
            BookmarkFolder parentFolder = this.controller.parentFolder();
            // A parent folder exists only below the top level. There a single "up" row goes first,
            // and no header is added.
            if (parentFolder != null) {
                buildItems.add(0, new BookmarkListItem(parentFolder, FolderType.PARENT_FOLDER));
            } else {
                // A negative index means no header is placed.
                int folderIndex = AppInfo.getFolderIndex(bookmarkFolder);
                NativeBookmarkManager tree = this.controller.getTree();
                BookmarkNodeFolder speedDialFolder = tree.getSpeedDialFolder();
                buildItems.add(0, new BookmarkListItem(speedDialFolder, FolderType.SPEED_DIAL_FOLDER));
                if (folderIndex >= 0) {
                    // Each row inserted at 0 shifts the unsorted section down one. For example,
                    // index 4 becomes 5 after the speed dial row and 6 after the bar row, and the
                    // header is inserted at 6.
                    folderIndex++;
                }
                if (HomescreenUtils.hasBookmarksBar(tree)) {
                    BookmarkNodeFolder barFolder = tree.getBarFolder();
                    buildItems.add(0, new BookmarkListItem(barFolder, FolderType.BOOKMARKS_BAR_FOLDER));
                    if (folderIndex >= 0) {
                        folderIndex++;
                    }
                }
                if (folderIndex >= 0 && hasUnsortedChildren(bookmarkFolder)) {
                    Context context = this.controller.activity;
                    buildItems.add(folderIndex, new BookmarkListItem(SimpleBookmarkItem.create(-2, context.getString(2131296779), ""), FolderType.HEADER));
                }
            }
        }
        // Items waiting in undo stack entries are removed, so rows the user just deleted stay
        // hidden until undone or committed. Removal uses the items' equals.
        if (this.controller.loader != null) {
            for (StackEntry stackEntry : (List<StackEntry>) Collections.unmodifiableList(this.controller.loader.actions.stack.entries)) {
                for (GroupItem groupItem : (List<GroupItem>) Collections.unmodifiableList(stackEntry.delta.entries)) {
                    buildItems.remove(groupItem.item);
                }
            }
        }
        return buildItems;
    }

    @Override
    public final void onReset() {
        // Requires controller.loader to be set. The pending undo stack is cleared and its snackbar
        // dismissed before the base reset rebuilds the list.
        UndoController undoController = this.controller.loader;
        undoController.actions.stack.clear();
        undoController.snackbarHelper.dismiss();
        super.onReset();
    }

    @Override
    public final void onItemUpdated(BookmarkEntry bookmarkEntry, BookmarkFolder bookmarkFolder) {
        // Drops the changed entry from pending undo state before the base class reacts to the
        // update.
        this.controller.loader.removeItem(BookmarkListItem.ofItem(bookmarkEntry));
        super.onItemUpdated(bookmarkEntry, bookmarkFolder);
    }

    @Override
    public final void onItemsUpdated(Collection<BookmarkEntry> collection, BookmarkFolder bookmarkFolder) {
        for (BookmarkEntry entry : collection) {
            this.controller.loader.removeItem(BookmarkListItem.ofItem(entry));
        }
        super.onItemsUpdated(collection, bookmarkFolder);
    }

    @Override
    protected final void onItemRemoveRequested(BookmarkListItem bookmarkItem2, OnAnimationsDone onAnimationsDone) {
        ItemAnimation.createForItem(bookmarkItem2, (BookmarksListView) this.controller.listView).animateAll(onAnimationsDone);
    }

    @Override
    protected final void onItemsRemoveRequested(List<BookmarkListItem> list, OnAnimationsDone onAnimationsDone) {
        ItemAnimation.createForList(list, (BookmarksListView) this.controller.listView).animateAll(onAnimationsDone);
    }

    @Override
    protected final void onItemSelected(BookmarkListItem bookmarkItem2) {
        // The selected item becomes a one-element slide animation group.
        bookmarkItem2.group = new SlideAnimation(Arrays.asList(new BookmarkListItem[]{bookmarkItem2}), (BookmarksListView) this.controller.listView, (byte) 0);
    }

    private static boolean hasUnsortedChildren(BookmarkFolder bookmarkFolder) {
        // Requires a BookmarkNodeFolder; any other folder type fails the cast.
        return ((BookmarkNodeFolder) bookmarkFolder).unsortedChildCount() > 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        FrameLayout frameLayout;
        BookmarkListItem itemAt = getItemAt(position);
        // Ordinary rows reuse the old view only if it is a FrameLayout and otherwise build a new
        // one. Header rows always cast the old view.
        if (itemAt.type != FolderType.HEADER) {
            if (view instanceof FrameLayout) {
                frameLayout = (FrameLayout) view;
                BookmarkListItem.bind(itemAt, frameLayout, this.controller.getTopItem(), this.controller.mode);
            } else {
                frameLayout = BookmarksController.createItemView(this.controller, itemAt);
            }
        } else {
            if (view != null) {
                frameLayout = (FrameLayout) view;
            } else {
                frameLayout = (FrameLayout) LayoutInflater.from(this.controller.activity).inflate(2130903106, null);
            }
            TextView textView = (TextView) frameLayout.findViewById(2131493178);
            textView.setText(itemAt.getTitle(textView.getResources()));
            // Stores the item on the header view under this tag key.
            frameLayout.setTag(2131492898, itemAt);
        }
        return frameLayout;
    }

    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Only edit mode shows a selection count, so only then does a data change refresh it.
        if (this.controller.mode == ViewMode.EDIT) {
            this.controller.updateSelectionCount();
        }
    }
}
