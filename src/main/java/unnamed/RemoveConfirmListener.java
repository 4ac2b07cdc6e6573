/*
 * Acts on the remove dialog's buttons. On OK it copies the checkbox state into the owner's
 * dismissing flag and pauses each listed download. It drops each id from the selection, notifying
 * only when the id was there, then passes the list to the undo controller. Either button closes
 * the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.List;

final class RemoveConfirmListener implements DialogInterface.OnClickListener {
    final DownloadItemClickListener owner;
    final List items;

    RemoveConfirmListener(DownloadItemClickListener owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            final CustomDialog customDialog = (CustomDialog) dialog;
            // Read later by ItemListUpdateListener when the undo controller reports the deletion.
            owner.dismissing = customDialog.isCheckBoxChecked();
            for (Object value : items) {
                final DownloadEntry item = (DownloadEntry) value;
                item.item.Pause();
                ObservableLongSet selection = owner.selection;
                long id = item.id;
                if (selection.values.remove(id)) {
                    selection.notifyListeners(id);
                }
            }
            owner.listAdapter.deleteItems(items);
        }
        dialog.dismiss();
    }
}
