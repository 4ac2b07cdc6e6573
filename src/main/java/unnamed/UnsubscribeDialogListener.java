/*
 * Button handler for the unsubscribe confirmation; it reaches the page's category and title
 * through its UnsubscribeClickListener parent.
 */
package unnamed;

import android.content.DialogInterface;

final class UnsubscribeDialogListener implements DialogInterface.OnClickListener {
    final UnsubscribeClickListener parent;

    UnsubscribeDialogListener(UnsubscribeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // Any button other than the positive one only dismisses the dialog.
        if (id == DialogInterface.BUTTON_POSITIVE) {
            AppInfo.unsubscribe(this.parent.page.category, this.parent.page.title);
        }

        // Dismissal follows the unsubscribe call, so it happens on every button.
        dialog.dismiss();
    }
}
