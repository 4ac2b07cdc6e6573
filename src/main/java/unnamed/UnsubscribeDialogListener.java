package unnamed;

import android.content.DialogInterface;

final class UnsubscribeDialogListener implements DialogInterface.OnClickListener {
    final UnsubscribeClickListener parent;

    UnsubscribeDialogListener(UnsubscribeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // -1 is DialogInterface.BUTTON_POSITIVE; any other button only dismisses the dialog.
        if (id == -1) {
            AppInfo.unsubscribe(this.parent.page.category, this.parent.page.title);
        }

        dialog.dismiss();
    }
}
