// Stand-in for the web engine's org.chromium.ui.base.DeviceFormFactor: a tablet is a screen whose
// smallest width is 600dp or more.
package org.chromium.ui.base;

import android.content.Context;

public class DeviceFormFactor {
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
