/*
 * Handles both ReasonDialog buttons by view id. Cancel dismisses. Submit gathers the tags of
 * checked boxes into a new set, passes it to the dialog's listener and dismisses.
 */
package unnamed;

import android.view.View;

import com.opera.android.custom_views.CheckBox;

import java.util.HashSet;
import java.util.Set;

final class ReasonDialogButtonListener implements View.OnClickListener {
    final ReasonDialog dialog;

    ReasonDialogButtonListener(ReasonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case 2131493655:
                this.dialog.dismiss();
                return;
            case 2131493656:
                // Collect the checked reasons and hand them to the listener
                Set<ReportReason> set = new HashSet<>();
                for (int i = 0; i < this.dialog.reasonContainer.getChildCount(); i++) {
                    CheckBox cb = (CheckBox) this.dialog.reasonContainer.getChildAt(i);
                    if (cb.isChecked()) {
                        ReportReason reason = (ReportReason) cb.getTag();
                        set.add(reason);
                    }
                }
                // Nothing is reported when no box is checked or no listener is set, so an empty
                // selection leaves the caller's state alone; the dialog closes either way.
                if (set.size() > 0 && this.dialog.mListener != null) {
                    this.dialog.mListener.onReasonsSelected(set);
                }
                this.dialog.dismiss();
                return;
            default:
                return;
        }
    }
}
