/*
 * Drives the contextual action bar shown while reading list items are selected. The title reflects
 * the selection size. The menu actions delete, select or close, and each one is reported to
 * analytics. Ending the mode makes the selection set notify its listeners again.
 */
package unnamed;

import com.opera.android.R;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;
import android.support.v7.view.ActionMode;

final class ReadingListActionModeCallback implements ActionMode.Callback {
    final ReadingListFragment fragment;

    ReadingListActionModeCallback(ReadingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        new MenuInflater(fragment.getActivity()).inflate(2131886095, menu);
        DrawableUtils.tintMenuIcons(fragment.getActivity(), menu);
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // The count comes from the fragment's selection set. When it covers every adapter item,
        // the all-selected title is shown; otherwise the count is formatted into the title.
        int selected = fragment.selectionState.size();
        if (selected == fragment.adapter.getItemCount()) {
            mode.setTitle(fragment.getActivity().getString(2131296975));
        } else {
            mode.setTitle(fragment.getActivity().getString(2131296974, selected));
        }
        return true;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.overlay_menu_item_delete: {
                trackAction("delete");
                // Selected items are gathered in adapter order by id and handed to the undo
                // controller for deletion, and then the mode is closed.
                ReadingListAdapter adapter = fragment.adapter;
                List<ReadingItem> selectedEntries = new ArrayList<>();
                for (ReadingItem entry : adapter.items) {
                    if (adapter.selection.contains(entry.id)) {
                        selectedEntries.add(entry);
                    }
                }
                fragment.listController.deleteItems(selectedEntries);
                mode.finish();
                break;
            }

            case R.id.overlay_menu_item_select_all:
                trackAction("select_all");
                fragment.adapter.selectAll();
                break;

            // Only closes the mode; onDestroyActionMode then renotifies the selection set.
            case R.id.overlay_menu_item_deselect_all:
                trackAction("deselect_all");
                mode.finish();
                break;

            // Opening the select submenu hides select all when every item is already selected.
            case R.id.overlay_menu_item_select:
                MenuItem selectAll = item.getSubMenu().findItem(R.id.overlay_menu_item_select_all);
                selectAll.setVisible(fragment.selectionState.size() != fragment.adapter.getItemCount());
                break;

            // Unknown items return false, so they are left for other handlers.
            default:
                handled = false;
        }

        return handled;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        fragment.selectionState.renotifyAll();
    }

    /**
     * Logs a reading_list_menu event that carries the action name.
     */
    private static void trackAction(String action) {
        AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("reading_list_menu").put("action", action).build());
    }
}
