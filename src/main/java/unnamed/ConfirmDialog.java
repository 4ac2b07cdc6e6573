package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.os.Bundle;

/**
 * Asks whether to unsave the given number of articles. The listener is told only when the positive
 * button is pressed.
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
        // The count fills the message placeholder as text, so 3 articles shows as 3.
        setMessage(getContext().getString(R.string.unsave_articles_dialog_title, String.valueOf(count)));
        ConfirmDialogClickListener clickListener = new ConfirmDialogClickListener(this);
        setPositiveButtonRes((int) R.string.unsave_articles, clickListener);
        setNegativeButtonRes((int) R.string.unsave_articles_cancel, clickListener);
    }
}
