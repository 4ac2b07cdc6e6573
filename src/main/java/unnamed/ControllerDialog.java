/*
 * Dialog adapter whose createDialog builds the confirmation fragment for the controller's
 * download, wrapping the caller's dismiss listener in a DialogDismissCallback so dismissal also
 * reaches the controller.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class ControllerDialog extends ActivityDialog {
    final DownloadDialogController controller;

    public ControllerDialog(
            final DownloadDialogController controller, final Activity activity) {
        super(activity);
        this.controller = controller;
    }

    @Override
    public final BaseFragment createDialog(
            final DialogInterface.OnDismissListener listener) {
        return DownloadConfirmationFragment.newInstance(
                this.controller.download,
                new DialogDismissCallback(this, listener));
    }
}
