/*
 * Dialog button handler that always dismisses the dialog, then runs the stored action only for the
 * positive button; any other button just closes it.
 */
package unnamed;

import android.content.DialogInterface;

final class RunOnConfirmListener implements DialogInterface.OnClickListener {
    private final Runnable action;

    RunOnConfirmListener(final Runnable action) {
        this.action = action;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        switch (which) {
        case DialogInterface.BUTTON_POSITIVE:
            this.action.run();
            break;
        }
    }
}
