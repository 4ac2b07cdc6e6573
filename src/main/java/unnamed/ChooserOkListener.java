/*
 * Positive-button handler: reports the checked row's value and closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class ChooserOkListener implements DialogInterface.OnClickListener {
    final ChooserDialog owner;

    ChooserOkListener(ChooserDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int position = this.owner.list.getCheckedItemPosition();
        // getCheckedItemPosition gives -1 when no row is checked; then no callback runs and the
        // dialog stays open.
        if (position >= 0) {
            ChooserItem item = this.owner.adapter.getItem(position);
            this.owner.callback.onSelect(item.value);
            dialog.dismiss();
        }

    }
}
