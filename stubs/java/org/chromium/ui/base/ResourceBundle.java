// Stand-in for the web engine's org.chromium.ui.base.ResourceBundle: keeps the list of locale
// pak files to extract; the stand-in has none.
package org.chromium.ui.base;

import android.content.Context;

public class ResourceBundle {
    private static String[] paks;

    public static void initializeLocalePaks(Context context) {
        paks = new String[0];
    }

    public static String[] getActiveLocaleResources() {
        return paks;
    }
}
