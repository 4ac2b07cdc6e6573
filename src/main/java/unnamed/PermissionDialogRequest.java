/*
 * Serves both as the factory that builds the CustomDialog and as the click listener of its two
 * buttons. Each path reports a result to the listener before the dialog is closed: Allow for the
 * positive button, Disallow for any other button, and Cancel for a result without a press or a
 * cancel.
 */
package unnamed;

import android.content.DialogInterface;

import com.opera.android.R;

/**
 * A page's permission request (such as more storage): the kind's title and message, formatted with
 * the origin, and Allow/Deny buttons. The answer goes to the listener; backing out cancels.
 */
final class PermissionDialogRequest implements DialogFactory, DialogInterface.OnClickListener {
    private final int titleId;
    private final int messageId;
    private final String origin;
    private final PermissionDialogListener listener;

    PermissionDialogRequest(int titleId, int messageId, String origin, PermissionDialogListener listener) {
        this.titleId = titleId;
        this.messageId = messageId;
        this.origin = origin;
        this.listener = listener;
    }

    @Override
    public final ManagedDialog createDialog(BaseActivity activity) {
        CustomDialog dialog = new CustomDialog(activity);
        dialog.setTitle(titleId);
        // The origin fills the message string's format argument, so the message names the
        // requesting site.
        dialog.setMessage(activity.getString(messageId, origin));
        dialog.setPositiveButtonRes(R.string.allow_button, this);
        dialog.setNegativeButtonRes(R.string.deny_button, this);
        return dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any button other than the positive one, the negative included, counts as a refusal.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            listener.onAllow();
        } else {
            listener.onDisallow();
        }
        dialog.dismiss();
    }

    @Override
    public final void onDialogResult(ManagedDialog dialog, String reason) {
        // A result that comes without a button press counts as a cancel, and the dialog is then
        // closed.
        listener.onCancel();
        dialog.dismiss();
    }

    @Override
    public final void onCancel() {
        listener.onCancel();
    }
}
