package unnamed;

import android.view.View;

final class DismissClickListener2 implements View.OnClickListener {
    final ReportDialogFragment dialog;

    DismissClickListener2(final ReportDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        // Cancel only dismisses; submitListener is never called.
        this.dialog.dismiss();
    }
}
