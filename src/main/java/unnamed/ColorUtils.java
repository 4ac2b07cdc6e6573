package unnamed;

import android.content.res.Resources;
import android.view.Window;

/** Colour helpers of the web app screens and the info bars. */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getColor(Resources res, int id) {
        return res.getColor(id, null);
    }

    public static void setStatusBarColor(Window window, int color) {
        window.setStatusBarColor(color);
    }

    /** The launch intent needs nothing more on the API levels the app runs on. */
    public static void prepareLaunch() {
    }
}
