/*
 * Adapts a dialog button callback to a DialogInterface.OnClickListener, passing the owning
 * CustomDialog as the DialogInterface.
 */
package unnamed;

import android.content.DialogInterface;

final class ButtonClickListener implements DialogButtonCallback {
    final CustomDialog dialog;
    private final DialogInterface.OnClickListener listener;

    /**
     * The byte argument is ignored; it only gives this constructor a signature distinct from the
     * private one.
     */
    ButtonClickListener(CustomDialog dialog, DialogInterface.OnClickListener listener, byte b) {
        this(dialog, listener);
    }

    private ButtonClickListener(CustomDialog dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(int which) {
        // Clicks that arrive after the dialog has stopped showing are dropped.
        if (this.dialog.isShowing()) {
            this.listener.onClick(this.dialog, which);
        }
    }
}
