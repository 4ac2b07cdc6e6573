/*
 * Routes a system cancel of the credentials dialog, such as a back press, to
 * CredentialsDialog.onCancel and so to its callback.
 */
package unnamed;

import android.content.DialogInterface;

final class CredentialsCancelListener implements DialogInterface.OnCancelListener {
    final CredentialsDialog owner;

    CredentialsCancelListener(CredentialsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.owner.onCancel();
    }
}
