/*
 * Forwards every snackbar dismissal, whatever its event code, to the helper's UndoListener, which
 * UndoController sets to its UndoActions.
 */
package unnamed;

import android.support.design.widget.Snackbar;

final class SnackbarCallback extends Snackbar.Callback {
    final SnackbarHelper helper;

    SnackbarCallback(SnackbarHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onDismissed(Snackbar snackbar, int event) {
        super.onDismissed(snackbar, event);
        if (this.helper.listener != null) {
            this.helper.listener.onDismissed();
        }
    }
}
