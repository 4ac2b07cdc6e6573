/*
 * Keeps the ALL checkbox in ReasonDialog in step. Checking ALL checks every box, and unchecking
 * ALL leaves the others as they are. Unchecking any other box unchecks ALL at index 0.
 */
package unnamed;

import com.opera.android.custom_views.CheckBox;

final class ReportReasonCheckListener implements CheckBoxListener {
    final ReasonDialog dialog;

    ReportReasonCheckListener(ReasonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckChanged(CheckBox checkBox) {
        // Identity test against the shared ALL instance, which ReasonDialog stores as the first
        // box's tag.
        if (((ReportReason) checkBox.getTag()) == ReportReason.ALL) {
            if (checkBox.isChecked()) {
                for (int i = 0; i < this.dialog.reasonContainer.getChildCount(); i++) {
                    ((CheckBox) this.dialog.reasonContainer.getChildAt(i)).setChecked(true);
                }
                return;
            }
            return;
        }
        // Unchecking any single reason unchecks the "all" box at the top
        if (!checkBox.isChecked()) {
            ((CheckBox) this.dialog.reasonContainer.getChildAt(0)).setChecked(false);
        }
    }
}
