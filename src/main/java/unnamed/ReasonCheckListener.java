/*
 * Keeps the report dialog in step with its reason checkboxes. Checking a box adds its ReportReason
 * to the selected set and unchecking removes it, and submit is enabled only while at least one
 * reason is selected.
 */
package unnamed;

import android.view.View;

import com.opera.android.custom_views.CheckBox;

final class ReasonCheckListener implements CheckBoxListener {
    final ReportDialogFragment dialog;

    ReasonCheckListener(final ReportDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckChanged(final CheckBox checkBox) {
        final ReportReason reason = (ReportReason) checkBox.getTag();
        // The details input is visible only while the reason that isNone accepts is checked.
        if (ReportReason.isNone(reason)) {
            if (checkBox.isChecked()) {
                this.dialog.detailsInput.setVisibility(View.VISIBLE);
            } else {
                this.dialog.detailsInput.setVisibility(View.GONE);
            }
        }
        if (checkBox.isChecked()) {
            this.dialog.selectedReasons.add(reason);
        } else {
            this.dialog.selectedReasons.remove(reason);
        }
        this.dialog.submitButton.setEnabled(!this.dialog.selectedReasons.isEmpty());
    }
}
