/*
 * Keeps the message text, action label and listeners so that every snackbar DeleteTask builds on
 * view gets the same setup; snackbar holds the one currently shown, or null.
 */
package unnamed;

import com.opera.android.R;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;

public final class SnackbarHelper {
    UndoListener listener;
    public Snackbar snackbar;
    public CharSequence actionText;

    CharSequence text;

    private final View.OnClickListener clickListener = new SnackbarClickListener(this);
    final Snackbar.Callback callback = new SnackbarCallback(this);
    final View view;

    public SnackbarHelper(View view) {
        this.view = view;
    }

    public final void setText(CharSequence text) {
        this.text = text;
        if (this.snackbar != null) {
            this.snackbar.setText(text);
        }
    }

    public final void configureAction(Snackbar snackbar) {
        // A null or empty actionText falls back to the undo string resource.
        if (TextUtils.isEmpty(this.actionText)) {
            snackbar.setAction(R.string.undo, this.clickListener);
        } else {
            snackbar.setAction(this.actionText, this.clickListener);
        }
    }

    public final void dismiss() {
        if (this.snackbar != null) {
            this.snackbar.dismiss();
            // The reference is cleared so that a repeated dismiss does nothing and DeleteTask sees
            // no live snackbar.
            this.snackbar = null;
        }
    }
}
