/*
 * Negative-button handler for the permission rationale dialog built in PermissionRequestHandler.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Arrays;
import java.util.Collections;

public final class PermissionDenyListener implements DialogInterface.OnClickListener
{
    final PermissionOutcomeCallback callback;
    final String[] permissions;

    public PermissionDenyListener(PermissionOutcomeCallback callback, String[] permissions)
    {
        this.callback = callback;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Collections.unmodifiableList(Arrays.asList(this.permissions));
        // Denial is reported before dismissing, so the callback has already run when the dialog
        // closes.
        this.callback.onPermissionDenied();
        dialog.dismiss();
    }
}
