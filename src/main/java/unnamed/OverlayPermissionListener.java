package unnamed;

import com.opera.android.R;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.opera.android.custom_views.OperaSwitch;

import java.util.Vector;

/**
 * Listener for the global search switch. The preference is saved only through
 * OverlayPermissionCallback, once the overlay permission is held or the switch is turned off.
 */
final class OverlayPermissionListener implements SwitchListener {
    final PermissionSettingsFragment owner;


    OverlayPermissionListener(PermissionSettingsFragment this0) {
        this.owner = this0;
    }

    @Override
    public final void onSwitchChanged(OperaSwitch switcher) {
        PermissionSettingsFragment.trackSwitchChange(switcher);

        BaseBrowserActivity activity = (BaseBrowserActivity) owner.getActivity();
        OverlayPermissionCallback callback = new OverlayPermissionCallback(this, switcher);
        Vector<String> permission = new Vector<>();
        permission.add("android.permission.SYSTEM_ALERT_WINDOW");

        // Turned off, or with the permission held, the callback runs at once. Otherwise the user
        // is sent to the system overlay settings for this package, and the result handler decides.
        if (!switcher.isChecked() || AppInfo.canDrawOverlays(activity)) {
            callback.onPermissionGranted();
        } else {
            Toast.makeText(activity, R.string.settings_require_permissions_for_this_feature,
                    Toast.LENGTH_LONG).show();
            Intent intent = new Intent(
                    "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityWithCallback(intent,
                    new PermissionActivityResultHandler(activity, callback, permission));
        }
    }

}
