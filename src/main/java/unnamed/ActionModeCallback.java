/*
 * Runs the contextual action bar shown while downloads are selected. Creating it inflates the
 * selection menu and tints its icons. Each prepare pass recomputes the select-all visibility and
 * the title from the fragment's selection and download count. Menu clicks go to the fragment's
 * click handler, and closing the mode asks the selection to renotify all its listeners.
 */
package unnamed;

import com.opera.android.R;
import android.view.Menu;
import android.view.MenuItem;
import android.support.v7.view.ActionMode;

final class ActionModeCallback implements ActionMode.Callback {
    final DownloadsFragment fragment;

    ActionModeCallback(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.downloads_selection_menu, menu);
        DrawableUtils.tintMenuIcons(fragment.getActivity(), menu);
        // Returning true lets the action mode be created; false would cancel it.
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        int selectionSize = fragment.selection.size();
        // Everything counts as selected when the selection size equals the number of downloads.
        // Select all is then hidden.
        boolean allSelected = selectionSize == fragment.items.getDownloadCount();
        menu.findItem(R.id.downloads_action_select_all).setVisible(!allSelected);
        // Keep all items in overflow menu.
        menu.findItem(R.id.downloads_action_select_all).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.findItem(R.id.downloads_action_deselect_all).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        if (allSelected) {
            mode.setTitle(fragment.getActivity().getString(R.string.downloads_all_selected));
        } else {
            // The template is filled with the count, so 3 selected out of 10 downloads shows the
            // template with 3.
            mode.setTitle(fragment.getActivity().getString(R.string.downloads_selection_template, selectionSize));
        }
        return true;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Returns the handler's result, so menu ids the handler does not know report false.
        return fragment.clickHandler.onMenuItemSelected(fragment.panel.getContext(), item);
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        fragment.clickHandler.selection.renotifyAll();
    }
}
