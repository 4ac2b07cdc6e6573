/*
 * Button handler that dismisses the clicked dialog for any button and does nothing else.
 */
package unnamed;

import android.content.DialogInterface;

final class StorageDeniedDismissListener implements DialogInterface.OnClickListener {
    final DownloadConfirmationFragment dialog;

    StorageDeniedDismissListener(final DownloadConfirmationFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
