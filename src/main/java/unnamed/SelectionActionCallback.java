/*
 * Runs the contextual action mode shown while bookmarks are selected. onPrepareActionMode sets the
 * title and swaps the edit/move and select-all/deselect-all items using the fragment's stored
 * count and flag. onActionItemClicked applies the chosen action to the controller's selection.
 * Several actions end by returning the controller to NORMAL mode, which clears the selection, and
 * destroying the mode does the same.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;
import android.support.v7.view.ActionMode;

import com.opera.android.bookmarks.BookmarksListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class SelectionActionCallback implements ActionMode.Callback {
    final BookmarksFragment fragment;

    SelectionActionCallback(BookmarksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(2131886093, menu);
        DrawableUtils.tintMenuIcons(fragment.getActivity(), menu);
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        MenuItem edit = menu.findItem(2131494043);
        MenuItem move = menu.findItem(2131494044);
        boolean dirty = false;
        // More than one selected item shows move and hides edit, while a single item shows edit
        // instead. Visibility is written only when it differs, and dirty, the return value,
        // records whether anything changed.
        if (fragment.selectedCount > 1) {
            if (edit.isVisible() || !move.isVisible()) {
                edit.setVisible(false);
                move.setVisible(true);
                dirty = true;
            }
        } else if (!edit.isVisible() || move.isVisible()) {
            edit.setVisible(true);
            move.setVisible(false);
            dirty = true;
        }
        MenuItem selectAll = menu.findItem(2131494048);
        MenuItem deselectAll = menu.findItem(2131494049);
        // The title is a fixed string when everything is selected, and otherwise a string
        // formatted with the selected count.
        if (fragment.allSelected) {
            mode.setTitle(fragment.getActivity().getString(2131296975));
            if (selectAll.isVisible() || !deselectAll.isVisible()) {
                selectAll.setVisible(false);
                deselectAll.setVisible(true);
                dirty = true;
            }
        } else {
            mode.setTitle(fragment.getActivity().getString(2131296974, new Object[] {Integer.valueOf(fragment.selectedCount)}));
            if (!selectAll.isVisible() || deselectAll.isVisible()) {
                selectAll.setVisible(true);
                deselectAll.setVisible(false);
                dirty = true;
            }
        }
        return dirty;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        BookmarksFragment.trackMenuAction(item.getItemId());
        boolean handled = true;
        switch (item.getItemId()) {
            case 2131494045:
                BookmarksController controller = fragment.controller;
                // The items are copied into a new list because setMode below clears the selection
                // while the animation still needs them.
                List<BookmarkListItem> items = Collections.unmodifiableList(controller.selection.cachedItems);
                ItemAnimation animation = ItemAnimation.createForList(new ArrayList<BookmarkListItem>(items), (BookmarksListView) controller.listView);
                animation.animateAll(new DeleteItemsCallback(controller));
                controller.setMode(ViewMode.NORMAL);
                break;

            case 2131494046:
                fragment.controller.performAction(false);
                fragment.finishActionMode();
                break;

            case 2131494047:
                fragment.controller.performAction(true);
                fragment.finishActionMode();
                break;

            // Deselect all is done by returning to NORMAL mode, which clears every selected item.
            case 2131494049:
                fragment.controller.setMode(ViewMode.NORMAL);
                break;

            case 2131494048:
                // Select all reuses enterEdit, which selects every draggable item.
                fragment.controller.enterEdit();
                break;

            case 2131494043:
            case 2131494044:
                BookmarksController bookmarkController = fragment.controller;

                // Several items go to a folder chooser that starts at the current folder, with
                // MoveToFolderFilter as its callback; a single item is opened in its editor
                // instead.
                if (bookmarkController.selection.size() > 1) {
                    List tmp = Collections.unmodifiableList(bookmarkController.selection.cachedItems);
                    List<BookmarkListItem> selectedItems = new ArrayList<BookmarkListItem>(tmp);
                    List<BookmarkEntry> selectedEntries = AppInfo.toEntries(bookmarkController.selection.cachedItems);
                    MoveToFolderFilter loadCallback = new MoveToFolderFilter(bookmarkController, selectedEntries, selectedItems);
                    BookmarkFragment fragment = BookmarkFragment.create(bookmarkController.currentFolder(), 2131296697, 1);
                    fragment.chooser = loadCallback;
                } else {
                    // get(0) relies on the selection holding at least one item, which holds while
                    // the mode is open because a count of zero finishes it.
                    BookmarkEntry selected = bookmarkController.selection.cachedItems.get(0).item;
                    BookmarkViewBuilder builder = new BookmarkViewBuilder(selected, selected.isFolder(), false);
                    EventBus.post(FragmentNavigation.forFragmentTransit(builder.build(), 4097));
                }
                bookmarkController.setMode(ViewMode.NORMAL);
                break;

            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        // Closing the mode by any route, back included, clears the selection.
        fragment.controller.setMode(ViewMode.NORMAL);
    }
}
