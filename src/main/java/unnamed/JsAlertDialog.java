package unnamed;

import android.content.DialogInterface;

import com.opera.android.R;

/**
 * A page's alert: the page's origin as the title, its message, OK, and a box to stop the page's
 * further dialogs. Backing out cancels it.
 */
class JsAlertDialog implements DialogFactory, DialogInterface.OnClickListener {
    final DialogCallback callback;
    final String message;
    private final String origin;
    CustomDialog dialog;

    JsAlertDialog(DialogCallback callback, String message, String origin) {
        this.callback = callback;
        this.message = message;
        this.origin = origin;
    }

    @Override
    public ManagedDialog createDialog(BaseActivity activity) {
        dialog = new CustomDialog(activity);
        dialog.setTitle(origin);
        dialog.setMessage(message);
        dialog.checkBoxTextId = R.string.js_dialog_suppress_dialogs_checkbox;
        dialog.setCheckBoxChecked(false);
        dialog.setPositiveButtonRes(R.string.ok_button, this);
        return dialog;
    }

    /** The text that OK confirms. */
    String getText() {
        return "";
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            callback.onConfirm(getText(), dialog.isCheckBoxChecked());
            d.dismiss();
        } else {
            d.cancel();
        }
    }

    @Override
    public void onDialogResult(ManagedDialog managedDialog, String text) {
        callback.onConfirm(text, false);
        managedDialog.dismiss();
    }

    @Override
    public void onCancel() {
        callback.onCancel();
    }
}
