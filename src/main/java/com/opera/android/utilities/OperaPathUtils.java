/*
 * Gives native callers a data-store directory: an existing etc folder nested in the app data
 * directory, or else a ds path under the files directory.
 */
package com.opera.android.utilities;

import java.io.File;

import org.chromium.base.annotations.CalledByNative;

import unnamed.AppServices;

public final class OperaPathUtils {
    private OperaPathUtils() {}

    @CalledByNative
    public static String getBreamDataStoreDirectory() {
        File etc = new File(new File(AppServices.getContext().getApplicationInfo().dataDir, "opera"), "etc");
        if (etc.isDirectory()) {
            return etc.getAbsolutePath();
        }

        // This fallback path is returned without checking whether it exists.
        return AppServices.getContext().getFilesDir().getAbsolutePath() + "/ds";
    }
}
