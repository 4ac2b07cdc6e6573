/*
 * Negative-button handler: reports a cancellation to the dialog's callback first, then dismisses
 * the dialog; dismiss does not trigger the cancel listener, so the callback hears of it once.
 */
package unnamed;

import android.content.DialogInterface;

final class CredentialsDismissListener implements DialogInterface.OnClickListener {
    final CredentialsDialog owner;

    CredentialsDismissListener(CredentialsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.onCancel();
        dialog.dismiss();
    }
}
