// Stand-in for the web engine's org.chromium.base.Log, under the name the app uses: formats the
// message and writes it to the Android log.
package unnamed;

import android.util.Log;

public final class ChromiumLog {
    public static void log(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }
}
