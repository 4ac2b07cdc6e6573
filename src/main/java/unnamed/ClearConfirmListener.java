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
            // -1 is DialogInterface.BUTTON_POSITIVE. Every other button only dismisses.
            case -1:
                EventBus.post(new ClearHistoryEvent());
                break;
            default:
                break;
        }
        dialog.dismiss();
    }
}
