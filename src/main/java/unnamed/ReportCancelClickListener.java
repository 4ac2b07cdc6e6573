/*
 * Click listener bound to one report dialog fragment; any click on the attached view closes that
 * fragment.
 */
package unnamed;

import android.view.View;

final class ReportCancelClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and never replaced.
     */
    final ReportDialogFragment dialog;

    ReportCancelClickListener(final ReportDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        // Cancel only dismisses; submitListener is never called.
        this.dialog.dismiss();
    }
}
