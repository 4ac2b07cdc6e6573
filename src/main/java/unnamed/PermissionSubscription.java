/*
 * Records one status-change subscription: the origin, type and native callback that
 * notifySubscribers calls with a single status.
 */
package unnamed;

import com.opera.android.op.PermissionCallback;
import com.opera.android.op.PermissionType;

final class PermissionSubscription {
    PermissionCallback callback;
    String origin;
    PermissionType type;

    PermissionSubscription(String origin, PermissionType permissionType, PermissionCallback permissionCallback) {
        this.origin = origin;
        this.type = permissionType;
        this.callback = permissionCallback;
    }

    /**
     * Built with PermissionManager.makeKey, so it matches the key notifySubscribers looks up for
     * the same origin and type.
     */
    final String key() {
        return PermissionManager.makeKey(this.origin, this.type);
    }
}
