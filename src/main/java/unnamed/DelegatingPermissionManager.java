/*
 * A permission layer stacked over a parent manager. Reads fall back to the parent through the
 * inherited lookup chain. An answer the user chose to remember goes into the parent's map, and any
 * other answer stays in this layer's own map. Both resets search this layer first and then its
 * ancestors, clearing only the first entry found.
 */
package unnamed;

import com.opera.android.op.PermissionStatus;
import com.opera.android.op.PermissionType;

import java.util.HashMap;
import java.util.Set;

final class DelegatingPermissionManager extends PermissionManager {
    DelegatingPermissionManager(PermissionManager permissionManager) {
        super(permissionManager);
        this.permissionsByOrigin = new HashMap();
    }

    @Override
    public final Set<String> getOrigins() {
        // Reports only the parent's origins, so origins that exist only in this layer's own map
        // are not listed.
        return this.parent.getOrigins();
    }

    @Override
    public final void updateStatus(String origin, PermissionType permissionType, PermissionStatus permissionStatus, boolean remember) {
        if (remember) {
            // The parent's setStatus runs under the parent's lock and notifies the parent's
            // subscribers, and from there this layer's subscribers as inherited changes.
            this.parent.setStatus(origin, permissionType, permissionStatus);
        } else {
            setStatus(origin, permissionType, permissionStatus);
        }
    }

    @Override
    public final void resetPermission(String origin, PermissionType permissionType) {
        // Passing true lets the reset reach an ancestor when this layer holds no entry for the
        // type.
        removePermission(origin, permissionType, true);
    }

    @Override
    public final void resetOrigin(String origin) {
        removeOrigin(origin, true);
    }
}
