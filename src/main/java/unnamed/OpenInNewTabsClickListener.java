/*
 * Serves both buttons of OpenInNewTabsDialogFragment: it dismisses the dialog first, then runs the
 * fragment's onConfirm only for the positive button.
 */
package unnamed;

import android.content.DialogInterface;

final class OpenInNewTabsClickListener implements DialogInterface.OnClickListener {
    final OpenInNewTabsDialogFragment fragment;

    OpenInNewTabsClickListener(OpenInNewTabsDialogFragment confirmDialogFragment2) {
        this.fragment = confirmDialogFragment2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // Any other button only dismisses the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            this.fragment.onConfirm.run();
        }
    }
}
