/*
 * Handles clicks from download rows, progress buttons, section-header icons and menus. Each view
 * carries its target in its tag: a DownloadEntry for rows and buttons, and a string resource id
 * for header icons. onClick dispatches on the view id. A section toggle flips the adapter's show
 * flag, recomputes positions and reports the exact range that was inserted or removed. Removal
 * goes through a confirmation dialog whose RemoveConfirmListener sets dismissing and hands the
 * entries to the undo controller. The actions are logged as analytics events with their list
 * position.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class DownloadItemClickListener implements View.OnClickListener, View.OnLongClickListener {
    private final DownloadListAdapter items;
    final ObservableLongSet selection;
    final BrowserDownloadManager manager;
    /**
     * Undo controller that receives confirmed deletions; its snackbar is dismissed before each new
     * dialog.
     */
    final UndoController<DownloadEntry> listAdapter;
    /**
     * Set from the dialog checkbox when OK is pressed; ItemListUpdateListener reads it to choose
     * between deleteDownload and a plain removal from the manager.
     */
    boolean dismissing;

    DownloadItemClickListener(ObservableLongSet selection, BrowserDownloadManager mgr,
                              DownloadListAdapter items, UndoController<DownloadEntry> listAdapter) {
        this.selection = selection;
        this.manager = mgr;
        this.items = items;
        this.listAdapter = listAdapter;
    }

    private void selectAll() {
        for (DownloadEntry item : new DownloadListItems(items)) {
            selection.add(item.id);
        }
    }

    private void clearSelection() {
        selection.renotifyAll();
    }

    private List<DownloadEntry> getSelectedItems() {
        // Sized to the selection and filled in the set's iteration order by looking each id up in
        // the adapter.
        final ArrayList<DownloadEntry> list = new ArrayList<>(selection.size());
        for (long id : selection) {
            list.add(items.findEntry(id));
        }
        return list;
    }

    private void openItem(Context context, DownloadEntry item) {
        manager.openFile(context, item.getUri(), BrowserDownloadManager.getMimeType(item));
    }

    @Override
    public final void onClick(View view) {
        // Header icons carry an Integer tag, so item is null for them.
        final DownloadEntry item = view.getTag() instanceof DownloadEntry
                ? (DownloadEntry) view.getTag()
                : null;

        switch (view.getId()) {
            case 2131493468:
                logListAction("open", items.getPosition(item));
                openItem(view.getContext(), item);
                break;
            case R.id.item_progress_button:
                // The state maps through DownloadClickCases. In progress pauses, complete opens,
                // interrupted resumes and cancelled retries by resuming. States left at 0 do
                // nothing.
                switch (DownloadClickCases.STATE_CASES[item.state - 1]) {
                    case 1:
                        logListAction("pause", items.getPosition(item));
                        item.item.Pause();
                        break;
                    case 3:
                        logListAction("open", items.getPosition(item));
                        openItem(view.getContext(), item);
                        break;
                    case 2:
                        logListAction("resume", items.getPosition(item));
                        item.resume();
                        break;
                    case 4:
                        logListAction("retry", items.getPosition(item));
                        item.resume();
                        break;
                }
                break;
            case R.id.item_header_action:
                // The tag is the section's title string id, set by HeaderViewHolder.bind, and it
                // tells which section was tapped.
                switch ((int) view.getTag()) {
                    case R.string.downloads_categoy_in_progress: {
                        logListAction("toggle_progressing", items.headerPosition);

                        // The old range is read before updatePositions replaces it, because
                        // removal is reported at the old positions; for example, first 1 and last
                        // 4 remove 4 items.
                        int first = items.firstItemPosition;
                        int last = items.lastProgressPosition;
                        if (items.showProgressSection) {
                            items.showProgressSection = false;
                            items.updatePositions();
                            items.notifyItemRangeRemoved(first, last - first + 1);
                        } else {
                            items.showProgressSection = true;
                            items.updatePositions();
                            // Insertion uses the recomputed positions, because the range only
                            // exists after the flag is set.
                            items.notifyItemRangeInserted(items.firstItemPosition, items.lastProgressPosition - items.firstItemPosition + 1);
                        }
                        // The header is refreshed too, because its bound icon depends on the
                        // expanded flag.
                        items.notifyHeaderChanged();
                        break;
                    }
                    case R.string.downloads_categoy_completed: {
                        logListAction("toggle_completed", items.dividerPosition);
                        int first = items.firstCompletedPosition;
                        int last = items.lastCompletedPosition;
                        if (items.showCompletedSection) {
                            items.showCompletedSection = false;
                            items.updatePositions();
                            items.notifyItemRangeRemoved(first, last - first + 1);
                        } else {
                            items.showCompletedSection = true;
                            items.updatePositions();
                            items.notifyItemRangeInserted(items.firstCompletedPosition, items.lastCompletedPosition - items.firstCompletedPosition + 1);
                        }
                        items.notifyDividerChanged();
                        break;
                    }
                }
                break;
            default:
                // Any other tap toggles selection only while a selection exists, so taps stay
                // plain taps until a long press starts one.
                if (item != null && !selection.isEmpty()) {
                    final boolean selected = selection.toggle(item.id);
                    logSelectionAction(selected, items.getPosition(item));
                }
                break;
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        final DownloadEntry item = view.getTag() instanceof DownloadEntry
                ? (DownloadEntry) view.getTag()
                : null;
        // Returns true only when a tagged entry was toggled, so the long press is consumed and no
        // click follows it.
        boolean result = false;
        if (item != null) {
            final boolean selected = selection.toggle(item.id);
            logSelectionAction(selected, items.getPosition(item));
            result = true;
        }
        return result;
    }

    /**
     * One RemoveConfirmListener serves both buttons and acts only on the positive one.
     */
    private void confirmRemove(Context context, List<DownloadEntry> items, int messageRes) {
        listAdapter.snackbarHelper.dismiss();
        CustomDialog dialog = new CustomDialog(context);
        RemoveConfirmListener l = new RemoveConfirmListener(this, items);
        dialog.setTitle(R.string.downloads_remove_dialog_title);
        dialog.setMessageRes(messageRes);
        dialog.setPositiveButtonRes(R.string.dialog_ok_button, l);
        dialog.setNegativeButtonRes(R.string.dialog_cancel_button, l);
        // The delete-file checkbox starts unchecked; its state becomes dismissing when OK is
        // pressed.
        dialog.setCheckBoxChecked(false);
        dialog.checkBoxTextId = R.string.download_delete_file_checkbox;
        dialog.show();
    }

    /**
     * Shared by the toolbar and the action mode; returns false for ids it does not handle, so the
     * caller can pass them on.
     */
    final boolean onMenuItemSelected(Context context, MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.downloads_action_select_all:
                logMenuAction("select_all");
                selectAll();
                break;
            case R.id.downloads_action_deselect_all:
                logMenuAction("deselect_all");
                clearSelection();
                break;
            case R.id.downloads_action_remove_completed:
                logMenuAction("clear_completed");
                // Copies completedItems, so the dialog acts on a snapshot that later list changes
                // do not alter.
                confirmRemove(context, new ArrayList<>(items.completedItems),
                        R.string.downloads_remove_completed_dialog_message_all);
                break;
            case R.id.downloads_action_remove_selected:
                logMenuAction("remove_selected");
                confirmRemove(context, getSelectedItems(),
                        R.string.downloads_remove_dialog_message);
                break;
            default:
                result = false;
        }
        return result;
    }

    /**
     * An event holds the action name and the adapter position, for example "pause" at position 3.
     */
    private static void logListAction(String action, int position) {
        AppServices.getAnalytics()
                .onCustomEvent(AnalyticsEvent.create("download_list")
                        .put("action", action)
                        .put("position", position)
                        .build());
    }

    private static void logSelectionAction(boolean value, int position) {
        logListAction(value ? "select" : "deselect", position);
    }

    private static void logMenuAction(String action) {
        AppServices.getAnalytics()
                .onCustomEvent(AnalyticsEvent.create("download_menu")
                        .put("action", action)
                        .build());
    }
}
