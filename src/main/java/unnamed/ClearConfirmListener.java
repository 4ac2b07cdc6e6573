/*
 * Handles both buttons of the clear-history confirmation dialog. The positive button posts a
 * ClearHistoryEvent on the event bus, and any button then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class ClearConfirmListener implements DialogInterface.OnClickListener {
    final ClearHistoryDialog dialog;

    ClearConfirmListener(ClearHistoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Every other button only dismisses.
            case DialogInterface.BUTTON_POSITIVE:
                EventBus.post(new ClearHistoryEvent());
                break;
            default:
                break;
        }
        // This uses the DialogInterface parameter, which shadows the field, so the dialog that was
        // clicked is the one dismissed.
        dialog.dismiss();
    }
}
