/*
 * Handles both buttons of the follow-all confirm dialog and forwards only the positive press to
 * the dialog's listener.
 */
package unnamed;

import android.content.DialogInterface;

final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
final ConfirmDialog dialog;

ConfirmDialogClickListener(ConfirmDialog dialog) {
    this.dialog = dialog;
}

@Override
public final void onClick(DialogInterface dialogInterface, int which) {
    // The dialog is dismissed for either button.
    if (DialogInterface.BUTTON_POSITIVE == which) {
        this.dialog.listener.onClick(which);
    }
    this.dialog.dismiss();
}
}
