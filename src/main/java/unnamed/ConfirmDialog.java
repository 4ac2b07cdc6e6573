package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.os.Bundle;

/**
 * Asks whether to follow all of the given number of network friends. The listener is told only
 * when the positive button is pressed.
 */
public final class ConfirmDialog extends CustomDialog {
    private int count;
    DialogButtonCallback listener;

    public ConfirmDialog(Context context, int count, DialogButtonCallback listener) {
        super(context);
        this.count = count;
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The count fills the message placeholder as text, so 3 friends shows as 3.
        setMessage(getContext().getString(R.string.social_dialog_message_follow_all, String.valueOf(count)));
        ConfirmDialogClickListener clickListener = new ConfirmDialogClickListener(this);
        setPositiveButtonRes(R.string.social_follow_all, clickListener);
        setNegativeButtonRes(R.string.dialog_cancel_button, clickListener);
    }
}
