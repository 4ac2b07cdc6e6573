package unnamed;

import android.content.DialogInterface;
import android.view.Window;

/**
 * When the new-folder dialog of a TreeBrowserDialog closes, puts back the soft input mode that was
 * in force before it opened, and lets the browser forget the dialog.
 */
final class RestoreModeListener implements DialogInterface.OnDismissListener {
    private final TreeBrowserDialog owner;
    private final Window window;
    private final int mode;

    RestoreModeListener(TreeBrowserDialog owner, Window window, int mode) {
        this.owner = owner;
        this.window = window;
        this.mode = mode;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        SoftInputMode.setMode(window, mode);
        owner.dialog = null;
    }
}
