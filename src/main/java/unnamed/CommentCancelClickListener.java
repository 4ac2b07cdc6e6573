/*
 * Dialog button handler that closes the dialog whose button was clicked.
 */
package unnamed;

import android.content.DialogInterface;

final class CommentCancelClickListener implements DialogInterface.OnClickListener {
    final CommentDialog dialog;

    CommentCancelClickListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        // The dialog is closed through the DialogInterface passed in, not through the stored
        // CommentDialog.
        dialogInterface.dismiss();
    }
}
