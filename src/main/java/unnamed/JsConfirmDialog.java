package unnamed;

import com.opera.android.R;

/**
 * A page's confirm dialog: an alert with a Cancel button as well.
 */
class JsConfirmDialog extends JsAlertDialog {

    JsConfirmDialog(DialogCallback callback, String message, String origin) {
        super(callback, message, origin);
    }

    @Override
    public ManagedDialog createDialog(BaseActivity activity) {
        super.createDialog(activity);
        dialog.setNegativeButtonRes(R.string.cancel_button, this);
        return dialog;
    }
}
