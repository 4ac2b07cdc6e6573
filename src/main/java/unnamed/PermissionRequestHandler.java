/*
 * Turns the result of an Android runtime permission request into one PermissionOutcomeCallback
 * outcome. The result is granted when every result is granted. Otherwise a rationale dialog
 * appears if the window says one should be shown, and failing that the result is denied. The
 * dialog's buttons use PermissionRetryListener to ask again or PermissionDenyListener to give up.
 */
package unnamed;

import android.app.Activity;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.chromium.ui.base.WindowAndroid;

public final class PermissionRequestHandler implements WindowAndroid.PermissionCallback
{
    final PermissionOutcomeCallback callback;
    final WindowAndroid window;

    public PermissionRequestHandler(PermissionOutcomeCallback callback, WindowAndroid window) {
        this.callback = callback;
        this.window = window;
    }

    @Override
    public final void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        List<String> acceptedPermissions = new Vector<>();
        List<String> deniedPermissions = new Vector<>();

        // The loop is bounded by grantResults, so permissions needs at least that many entries; 0
        // is PackageManager.PERMISSION_GRANTED.
        for(int i = 0; i < grantResults.length; ++i) {
            String permission = permissions[i];
            if (grantResults[i] == 0) {
                acceptedPermissions.add(permission);
            } else {
                deniedPermissions.add(permission);
            }
        }

        // Example: results {0, -1} fail this test. If the window then reports that a rationale
        // should be shown, the dialog appears; otherwise onPermissionDenied runs.
        if (HomescreenUtils.allGranted(grantResults)) {
            Collections.unmodifiableList(acceptedPermissions);
            this.callback.onPermissionGranted();
        } else if (HomescreenUtils.shouldShowRationale(this.window, permissions)) {
            // Explain why the permissions are needed and let the user retry or give up.
            WindowAndroid window = this.window;
            PermissionOutcomeCallback callback = this.callback;
            Activity activity = (Activity) window.getContext().get();
            CustomDialog dialog = new CustomDialog(activity);
            // The app name read from resources is formatted into the message text.
            String appName = activity.getResources().getString(2131297298);
            String message = activity.getResources().getString(2131296854, appName);
            dialog.setTitle(2131296853);
            dialog.setMessage(message);
            dialog.setPositiveButtonRes(2131296856, new PermissionRetryListener(window, permissions, callback));
            dialog.setNegativeButtonRes(2131296857, new PermissionDenyListener(callback, permissions));
            dialog.show();
        } else {
            Collections.unmodifiableList(deniedPermissions);
            this.callback.onPermissionDenied();
        }

    }
}
