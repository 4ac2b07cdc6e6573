/*
 * On submit, dismisses the report dialog first, then passes the click to the caller's submit
 * listener if one was set.
 */
package unnamed;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
    final ReportDialogFragment dialog;

    SubmitClickListener(final ReportDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        this.dialog.dismiss();
        if (this.dialog.submitListener != null) {
            this.dialog.submitListener.onClick(v);
        }
    }
}
