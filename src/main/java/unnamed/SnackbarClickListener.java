/*
 * Turns a click on the snackbar action into UndoListener.onUndo, and does nothing while no
 * listener is set.
 */
package unnamed;

import android.view.View;

final class SnackbarClickListener implements View.OnClickListener {
    final SnackbarHelper helper;

    SnackbarClickListener(SnackbarHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(View v) {
        if (this.helper.listener != null) {
            this.helper.listener.onUndo();
        }
    }
}
