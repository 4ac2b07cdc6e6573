/*
 * Builds and shows a failure dialog through CustomDialog. The message starts as the generic
 * failure text, and setMessageRes can replace it. show then picks the buttons by whether
 * positiveListener is set. Both must be set before show, because it reads them only once, while
 * building the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.opera.android.R;

/**
 * The dialog that tells a sign-in failed: a message, OK, and a retry button when a retry is set.
 */
public final class ConfirmDialogFragment {
    private final Context context;
    public String message;
    public DialogInterface.OnClickListener positiveListener;

    public ConfirmDialogFragment(Context context) {
        this.context = context;
        this.message = context.getString(R.string.generic_failure_dialog_description);
    }

    public ConfirmDialogFragment setMessageRes(int messageResId) {
        this.message = context.getString(messageResId);
        return this;
    }

    public void show() {
        CustomDialog dialog = new CustomDialog(context);
        dialog.setTitle(R.string.generic_failure_dialog_title);
        dialog.setMessage(message);
        // With a listener, the positive button becomes Retry and calls it, next to a Cancel
        // button. Without one, there is only an OK button that closes the dialog.
        if (positiveListener != null) {
            dialog.setPositiveButtonRes(R.string.retry_button, positiveListener);
            dialog.setNegativeButtonRes(R.string.cancel_button, null);
        } else {
            dialog.setPositiveButtonRes(R.string.ok_button, null);
        }
        dialog.show();
    }
}
