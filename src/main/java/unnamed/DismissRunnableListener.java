/*
 * Adapts a Runnable to a dialog dismiss listener; attachDialogWidth uses it to remove the width
 * listener when the dialog closes.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissRunnableListener implements DialogInterface.OnDismissListener {
    final Runnable runnable;

    DismissRunnableListener(Runnable runnable) {
        this.runnable = runnable;
    }

    public final void onDismiss(DialogInterface dialog) {
        runnable.run();
    }
}
