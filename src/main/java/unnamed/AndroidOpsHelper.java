/*
 * Replaces OpsHelper's fallback with direct AppOpsManager calls. permissionToOp maps a permission
 * to its op name, and noteProxyOp notes the op for packageName through the AppOpsManager system
 * service.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

final class AndroidOpsHelper extends OpsHelper {
    private AndroidOpsHelper() {
        super((byte) 0);
    }

    AndroidOpsHelper(byte b) {
        this();
    }

    @Override
    public final String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    @Override
    public final int noteProxyOp(Context context, String op, String packageName) {
        return context.getSystemService(AppOpsManager.class).noteProxyOp(op, packageName);
    }
}
