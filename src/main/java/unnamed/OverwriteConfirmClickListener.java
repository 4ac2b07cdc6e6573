package unnamed;

import android.content.DialogInterface;

/**
 * Dismisses the dialog on any button, then confirms the download only for the positive button.
 */
final class OverwriteConfirmClickListener implements DialogInterface.OnClickListener {
    final DownloadConfirmationFragment dialog;

    private OverwriteConfirmClickListener(final DownloadConfirmationFragment dialog) {
        this.dialog = dialog;
    }

    // Accessor constructor; the byte argument is unused.
    OverwriteConfirmClickListener(final DownloadConfirmationFragment dialog, final byte unused) {
        this(dialog);
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        switch (which) {
        // Negative and neutral buttons only close the dialog.
        case DialogInterface.BUTTON_POSITIVE:
            // The dialog is shown from a granted storage permission, so the start is retried at
            // once, now replacing the existing file.
            new StoragePermissionCallback(this.dialog, true).onPermissionGranted();
            break;
        }
    }
}
