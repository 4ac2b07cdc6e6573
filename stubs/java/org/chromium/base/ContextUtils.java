// Stand-in for the web engine's org.chromium.base.ContextUtils: keeps the application context and
// gives its default shared preferences.
package org.chromium.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ContextUtils {
    private static Context appContext;

    public static void initApplicationContext(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getApplicationContext() {
        return appContext;
    }

    public static SharedPreferences getAppSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(appContext);
    }
}
