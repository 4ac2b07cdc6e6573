package unnamed;

import android.content.Context;

/**
 * Fallback without app-op support: permissionToOp returns null and noteProxyOp returns 1 without
 * calling the platform.
 */
class OpsHelper {
    private OpsHelper() {
    }

    OpsHelper(byte b) {
        this();
    }

    public String permissionToOp(String permission) {
        return null;
    }

    public int noteProxyOp(Context context, String op, String packageName) {
        return 1;
    }
}
