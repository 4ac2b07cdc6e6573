/*
 * Returns true on Android versions older than Lollipop, which is API level 21.
 */
package unnamed;

import android.os.Build;

public final class LegacyDeviceCheck {
    public static boolean isPreLollipop() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }
}
