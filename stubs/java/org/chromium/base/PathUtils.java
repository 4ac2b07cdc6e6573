// Stand-in for the web engine's org.chromium.base.PathUtils: the data folder is a folder named by
// the given suffix under the app's data folder.
package org.chromium.base;

import android.content.Context;

public class PathUtils {
    private static String dataDirectory;

    public static void setPrivateDataDirectorySuffix(String suffix, Context context) {
        dataDirectory = context.getDir(suffix, Context.MODE_PRIVATE).getPath();
    }

    public static String getDataDirectory() {
        return dataDirectory;
    }
}
