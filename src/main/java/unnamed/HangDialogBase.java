package unnamed;

import android.content.DialogInterface;

import com.opera.android.R;

/**
 * A queued two-button dialog (title, message, positive and negative button) that tells its
 * listener the choice: HangDialogChoice.WAIT for the positive button, KILL for the negative one,
 * NO_CHOICE when it is cancelled. Without resources it is the renderer-unresponsive dialog: Wait or
 * Close, with the message set by HangDialog.
 */
public class HangDialogBase implements DialogFactory, DialogInterface.OnClickListener {
    /** The dialog was cancelled without a choice. */
    public static final int NO_CHOICE = 0;

    private final int titleId;
    private final int messageId;
    private final int positiveId;
    private final int negativeId;
    private final HangDialogListener listener;

    protected HangDialogBase(HangDialogListener listener) {
        this(0, 0, R.string.wait_button, R.string.close_button, listener);
    }

    public HangDialogBase(int titleId, int messageId, int positiveId, int negativeId, HangDialogListener listener) {
        this.titleId = titleId;
        this.messageId = messageId;
        this.positiveId = positiveId;
        this.negativeId = negativeId;
        this.listener = listener;
    }

    @Override
    public ManagedDialog createDialog(BaseActivity activity) {
        CustomDialog dialog = new CustomDialog(activity);
        if (titleId != 0) {
            dialog.setTitle(titleId);
        }
        if (messageId != 0) {
            dialog.setMessageRes(messageId);
        }
        dialog.setPositiveButtonRes(positiveId, this);
        dialog.setNegativeButtonRes(negativeId, this);
        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onHangDialogResult(which == DialogInterface.BUTTON_POSITIVE ? HangDialogChoice.WAIT : HangDialogChoice.KILL);
        dialog.dismiss();
    }

    @Override
    public void onDialogResult(ManagedDialog dialog, String reason) {
        listener.onHangDialogResult(HangDialogChoice.WAIT);
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        listener.onHangDialogResult(NO_CHOICE);
    }
}
