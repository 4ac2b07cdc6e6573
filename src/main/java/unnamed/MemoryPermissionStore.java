/*
 * A PermissionManager whose entries live only in a HashMap created at construction and are never
 * saved; isPersistent reports false. Each mutator forwards to a base-class helper: updateStatus
 * drops invokeCallback, and both reset methods pass false to the removal helpers.
 */
package unnamed;

import com.opera.android.op.PermissionStatus;
import com.opera.android.op.PermissionType;

import java.util.HashMap;

final class MemoryPermissionStore extends PermissionManager
{
    MemoryPermissionStore(PermissionManager delegate)
    {
        super(delegate);
        this.permissionsByOrigin = new HashMap();
    }

    @Override
    public final void updateStatus(String origin, PermissionType permissionType, PermissionStatus status, boolean invokeCallback) {
        this.setStatus(origin, permissionType, status);
    }

    @Override
    public final void resetPermission(String origin, PermissionType permissionType) {
        this.removePermission(origin, permissionType, false);
    }

    @Override
    public final void resetOrigin(String origin) {
        this.removeOrigin(origin, false);
    }

    @Override
    protected final boolean isPersistent() {
        return false;
    }
}
