/*
 * Negative-button handler for ChooserDialog; it cancels rather than dismisses the dialog, so the
 * dialog's cancel handling runs.
 */
package unnamed;

import android.content.DialogInterface;

final class ChooserCancelListener implements DialogInterface.OnClickListener {
    final ChooserDialog owner;

    ChooserCancelListener(ChooserDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
