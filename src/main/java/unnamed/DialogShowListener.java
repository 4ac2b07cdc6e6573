/*
 * Runs when the CustomDialog is shown. If the footer is hidden and an EditText has focus, it opens
 * the soft keyboard for that field, then forwards the event to the dialog's own show listener if
 * one is set.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

final class DialogShowListener implements DialogInterface.OnShowListener {
    final CustomDialog dialog;

    DialogShowListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        if (this.dialog.hideFooter && (this.dialog.getCurrentFocus() instanceof EditText)) {
            ViewFinder.showKeyboard(this.dialog.getCurrentFocus());
        }
        if (this.dialog.showListener != null) {
            // Forwards the DialogInterface given by the framework, not the stored CustomDialog
            // field.
            this.dialog.showListener.onShow(dialog);
        }
    }
}
