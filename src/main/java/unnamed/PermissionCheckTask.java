/*
 * Builds a grant result for each requested permission by asking the package manager about the
 * activity's own package. It then passes both arrays and the original request code to the
 * activity's onRequestPermissionsResult.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Reports current grant states without prompting the user. The activity must implement
 * ActivityCompat.OnRequestPermissionsResultCallback, or the cast throws ClassCastException.
 */
final class PermissionCheckTask implements Runnable {
    final String[] permissions;
    final Activity activity;
    final int requestCode;

    PermissionCheckTask(String[] permissions, Activity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        // The results match permissions in length and order, each being PERMISSION_GRANTED or
        // PERMISSION_DENIED; an empty array still triggers the callback with empty results.
        int[] grantResults = new int[permissions.length];
        PackageManager packageManager = activity.getPackageManager();
        String packageName = activity.getPackageName();
        int permissionCount = permissions.length;
        for (int i = 0; i < permissionCount; i++) {
            grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
        }
        ((android.support.v4.app.ActivityCompat.OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(requestCode, permissions,
                grantResults);
    }
}
