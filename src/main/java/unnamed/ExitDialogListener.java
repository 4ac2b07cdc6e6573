/*
 * Ends the whole process with System.exit(0) on any dialog button press, whichever button it was.
 */
package unnamed;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    final BaseBrowserActivity host;

    ExitDialogListener(BaseBrowserActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
