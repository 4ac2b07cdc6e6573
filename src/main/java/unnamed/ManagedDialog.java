package unnamed;

import android.content.DialogInterface;

/**
 * A {@link DialogInterface} that can be shown and given cancel and dismiss listeners.
 */
public interface ManagedDialog extends DialogInterface {

    void show();

    /**
     * ActivityDialog reads this listener only when show() creates the dialog.
     */
    void setOnDismissListener(OnDismissListener listener);

    void setOnCancelListener(OnCancelListener listener);
}
