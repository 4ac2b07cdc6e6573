/*
 * Applies one of three SoftInputModes values to a window and keeps the last requested value in a
 * static field. PAN and NOTHING also ask for the keyboard to show; any other value changes no
 * window flags but is still recorded.
 */
package unnamed;

import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

public final class SoftInputMode {
    private static int mode = SoftInputModes.RESIZE;

    public static void setMode(Window window, int newMode) {
        if (newMode == SoftInputModes.RESIZE) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else if (newMode == SoftInputModes.PAN) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } else if (newMode == SoftInputModes.NOTHING) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        mode = newMode;
    }

    public static int getMode() {
        return mode;
    }

    public static void setModeDelayed(Window window, int mode) {
        // new Handler() binds to the calling thread's Looper, so the caller needs one; getMode
        // changes only when the task runs 200 ms later.
        new Handler().postDelayed(new SoftInputModeSetter(window, mode), 200l);
    }
}
