package unnamed;

import android.Manifest;

import com.opera.android.op.PermissionStatus;
import com.opera.android.op.PermissionType;

import org.chromium.ui.base.WindowAndroid;

/** The Android runtime permission behind a site permission type, and whether the app holds it. */
final class SystemPermissions {
    private SystemPermissions() {
    }

    /** Null for a type that needs no runtime permission. */
    static String getAndroidPermission(PermissionType type) {
        switch (type) {
            case GEOLOCATION:
                return Manifest.permission.ACCESS_FINE_LOCATION;
            case AUDIO_CAPTURE:
                return Manifest.permission.RECORD_AUDIO;
            case VIDEO_CAPTURE:
                return Manifest.permission.CAMERA;
            default:
                return null;
        }
    }

    /** GRANTED when the app holds the permission or needs none, ASK while it may still ask. */
    static PermissionStatus getPermissionStatus(WindowAndroid window, PermissionType type) {
        String permission = getAndroidPermission(type);
        if (permission == null || window.hasPermission(permission)) {
            return PermissionStatus.GRANTED;
        }
        return window.canRequestPermission(permission) ? PermissionStatus.ASK : PermissionStatus.DENIED;
    }
}
