/*
 * Stores one dialog button's text, click listener and enabled flag and applies them to its Button
 * once DialogButtonBar.bind has set the view. Before that the setters only record values for bind
 * to replay; afterwards each text change also shows the button and the bar and recomputes the
 * bar's margins.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

public final class DialogButton {
    public Button button;
    final DialogButtonBar buttonBar;
    boolean enabled;
    /**
     * One of the DialogInterface button constants, handed to the callback on click.
     */
    final int id;
    View.OnClickListener listener;
    CharSequence text;

    DialogButton(DialogButtonBar dialogButtonBar, int id) {
        this.buttonBar = dialogButtonBar;
        this.enabled = true;
        this.id = id;
    }

    public final void setEnabled(boolean must) {
        this.enabled = must;
        if (this.button != null) {
            this.button.setEnabled(this.enabled);
        }
    }

    public final void setTextRes(int textResId, View.OnClickListener onClickListener) {
        // Resolves the string through the Button's resources, so this needs bind to have run.
        setTextAndListener(this.button.getResources().getString(textResId), onClickListener);
    }

    public final void setTextWithCallback(CharSequence charSequence, DialogButtonCallback callback) {
        setTextAndListener(charSequence, new DialogButtonClickListener(this, callback));
    }

    /**
     * False before bind, since no Button exists yet.
     */
    public final boolean isVisible() {
        return this.button != null && this.button.getVisibility() == View.VISIBLE;
    }

    void setTextAndListener(CharSequence charSequence, View.OnClickListener onClickListener) {
        this.text = charSequence;
        this.listener = onClickListener;
        if (this.button != null) {
            this.buttonBar.view.setVisibility(View.VISIBLE);
            this.button.setVisibility(View.VISIBLE);
            this.button.setText(charSequence);
            // A null listener leaves any earlier click listener on the Button in place.
            if (onClickListener != null) {
                this.button.setOnClickListener(onClickListener);
            }
            this.buttonBar.updateMargins();
        }
    }
}
