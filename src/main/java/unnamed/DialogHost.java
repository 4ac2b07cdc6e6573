/*
 * Supplies a Dialog and accepts Runnable objects through post.
 */
package unnamed;

import android.app.Dialog;

public interface DialogHost {
    void post(Runnable Runnable);
    Dialog getDialog();
}
