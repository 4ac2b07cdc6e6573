/*
 * Builds the unresponsive-page dialog: the CustomDialog from HangDialogBase gets a message naming
 * the page's host.
 */
package unnamed;

import com.opera.android.R;
final class HangDialog extends HangDialogBase {
    final HangMonitor monitor;
    final String host;

    HangDialog(HangMonitor monitor,
            HangDialogListener listener,
            String host) {
        super(listener);
        this.monitor = monitor;
        this.host = host;
    }

    @Override
    public final ManagedDialog createDialog(BaseActivity activity) {
        // Relies on the base class returning a CustomDialog.
        CustomDialog dialog = (CustomDialog) super.createDialog(activity);
        dialog.setMessage(activity.getString(R.string.tab_hang_dialog_body, host));
        return dialog;
    }
}
