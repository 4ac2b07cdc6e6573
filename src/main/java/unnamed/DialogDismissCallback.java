/*
 * When the confirmation fragment is dismissed, hands the owning dialog to the optional dismiss
 * listener first, then always calls the controller's showDownloadDialog, which acts at most once.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogDismissCallback implements DownloadConfirmationListener {
    final ControllerDialog dialog;
    final DialogInterface.OnDismissListener listener;

    DialogDismissCallback(
            final ControllerDialog dialog, final DialogInterface.OnDismissListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onDismiss() {
        if (this.listener != null) {
            this.listener.onDismiss(this.dialog);
        }
        this.dialog.controller.showDownloadDialog();
    }
}
