/*
 * Static facade that picks an OpsHelper once, at class load: an AndroidOpsHelper on API level M
 * and later, a plain OpsHelper before that. getString forwards the permission to permissionToOp,
 * and getResourceId forwards to noteProxyOp and returns its int.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class ResourceHelper {

    private static OpsHelper impl;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            impl = new AndroidOpsHelper((byte) 0);
        } else {
            impl = new OpsHelper((byte) 0);
        }
    }

    public static String getString(String permission) {
        return impl.permissionToOp(permission);
    }

    public static int getResourceId(Context context, String packageName,
                                    String permission) {
        return impl.noteProxyOp(context, packageName, permission);
    }

}
