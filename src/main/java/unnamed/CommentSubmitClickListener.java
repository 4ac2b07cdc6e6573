/*
 * Submit button handler. It sends the feedback only when the account manager's active provider
 * exists and reports sign-in; otherwise it shows the sign-in overlay and leaves the dialog as it
 * is.
 */
package unnamed;

import android.content.DialogInterface;

final class CommentSubmitClickListener implements DialogInterface.OnClickListener {
    final CommentDialog dialog;

    CommentSubmitClickListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        if (AppServices.getAccountManager().getActiveProvider() != null &&
                AppServices.getAccountManager().getActiveProvider().isSignedIn()) {
            dialog.submitFeedback(dialogInterface);
        } else {
            SignInFragment.showAsOverlay("synced-comments_login-fragment");
        }
    }
}
