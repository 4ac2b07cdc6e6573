/*
 * Runs the deferred part of attachWidthListener. It attaches the width listener without a dismiss
 * hook and hands the returned remover to the dialog host's post method.
 */
package unnamed;

import android.view.View;

final class DialogLayoutRunnable implements Runnable {
    final View view;
    final DialogHost dialogHost;

    DialogLayoutRunnable(View view, DialogHost dialogHost) {
        this.view = view;
        this.dialogHost = dialogHost;
    }

    public final void run() {
        // Passing false returns the remover here instead of tying it to dismiss; the value is null
        // when the host has no dialog.
        Runnable dismissRunnable = DialogLayoutFragment.attachDialogWidth(view, dialogHost.getDialog(), false);
        dialogHost.post(dismissRunnable);
    }
}
