package unnamed;

import android.content.DialogInterface;

final class ConfirmClickListener2 implements DialogInterface.OnClickListener {
    final ConfirmDialogFragment2 fragment;

    ConfirmClickListener2(ConfirmDialogFragment2 confirmDialogFragment2) {
        this.fragment = confirmDialogFragment2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // Any other button only dismisses the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            this.fragment.onConfirm.run();
        }
    }
}
