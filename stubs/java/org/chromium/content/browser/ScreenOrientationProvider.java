// Stand-in for the web engine's ScreenOrientationProvider: locks the activity to the web
// orientation lock type (0 default, 1/2 portrait primary/secondary, 3/4 landscape
// primary/secondary, 5 any, 6 landscape, 7 portrait, 8 natural).
package org.chromium.content.browser;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class ScreenOrientationProvider {
    private static final int[] ORIENTATIONS = {
        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
        ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR,
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
        ActivityInfo.SCREEN_ORIENTATION_NOSENSOR,
    };

    public static void lockOrientation(byte orientation, Activity activity) {
        if (activity != null && orientation >= 0 && orientation < ORIENTATIONS.length) {
            activity.setRequestedOrientation(ORIENTATIONS[orientation]);
        }
    }
}
