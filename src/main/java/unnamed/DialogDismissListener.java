/*
 * Click listener that dismisses the given CustomDialog, for any view whose click should close it.
 */
package unnamed;

import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    final CustomDialog dialog;

    DialogDismissListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
