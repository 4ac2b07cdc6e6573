package unnamed;

import android.content.DialogInterface;

import org.chromium.ui.base.WindowAndroid;

/**
 * Positive button of the rationale dialog. Dismisses the dialog and asks for the same permissions
 * again, reusing the original callback.
 */
public final class PermissionRetryListener implements DialogInterface.OnClickListener
{
    final WindowAndroid window;
    final String[] permissions;
    final PermissionOutcomeCallback callback;

    public PermissionRetryListener(WindowAndroid window, String[] permissions, PermissionOutcomeCallback callback)
    {
        this.window = window;
        this.permissions = permissions;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppInfo.requestPermissions(this.window, this.permissions, this.callback);
    }
}
