// Stand-in for Google Play services' availability check as the GCM code uses it, under the name
// the app uses: the GCM stand-in is on this machine, so it answers 0 (available).
package unnamed;

import android.content.Context;
import android.util.Log;

public final class PlayServices {
    public static int getAvailability(Context context) {
        return 0;
    }

    /** There is no Play services error screen; the error code is logged. */
    public static void showErrorDialog(int errorCode) {
        Log.w("PlayServices", "Google Play services error " + errorCode);
    }
}
