/*
 * Runs when the dialog's sign-out button is pressed. It logs a sign_out event for the dialog's
 * provider and asks the dialog's auth manager to log out with the dialog's callbacks. The dialog
 * is dismissed last.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Click listener for the sign out button.
 */
final class SignOutClickListener implements DialogInterface.OnClickListener {
    final ProviderSignInDialog dialog;

    SignOutClickListener(ProviderSignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppInfo.logEvent("sign_out", dialog.provider, null);
        dialog.authManager.logOutProvider(dialog.sessionCallback, dialog.callback);
        dialog.dismiss();
    }
}
