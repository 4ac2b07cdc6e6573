/*
 * Handles the exit confirmation: on the positive button it clears data and exits when the dialog's
 * checkbox is checked, and otherwise calls exitBrowser(true); any button dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final BaseBrowserActivity host;

    ConfirmClickListener(BaseBrowserActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (((CustomDialog) dialog).isCheckBoxChecked()) {
                host.clearDataAndExit();
            } else {
                host.exitBrowser(true);
            }
        }
        dialog.dismiss();
    }
}
