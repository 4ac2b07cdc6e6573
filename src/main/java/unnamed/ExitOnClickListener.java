/*
 * Dialog button handler for EulaActivity that finishes the activity and then ends the whole
 * process with System.exit(0).
 */
package unnamed;

import android.content.DialogInterface;

final class ExitOnClickListener implements DialogInterface.OnClickListener {
    final EulaActivity activity;

    ExitOnClickListener(EulaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
        System.exit(0);
    }

}
