// Stand-in for the AppsFlyer SDK's AFLogger, under the name the app uses: writes to the Android
// log. An instance is the SDK's foreground listener: each time the app comes to the foreground it
// tracks a launch.
package unnamed;

import android.app.Activity;
import android.util.Log;

public final class SdkLogger {
    private static final String TAG = "AppsFlyer";
    private final AttributionSdk sdk;

    public SdkLogger(AttributionSdk sdk) {
        this.sdk = sdk;
    }

    public void onBecameForeground(Activity activity) {
        sdk.track(activity.getApplicationContext(), null);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void logDevKey(String devKey) {
        Log.d(TAG, "devKey=" + devKey);
    }

    public static void error(Throwable t) {
        Log.e(TAG, t.toString(), t);
    }
}
