/*
 * Asks the package manager for the named package with no extra flags; only NameNotFoundException
 * turns into false, and other exceptions propagate.
 */
package unnamed;

import android.content.pm.PackageManager;

/** Whether an app is installed on the device. */
public final class PackageUtils {
    private PackageUtils() {
    }

    public static boolean isInstalled(String packageName) {
        try {
            AppServices.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
