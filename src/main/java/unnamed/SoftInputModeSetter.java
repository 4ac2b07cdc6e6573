/*
 * Runnable holding a window and a mode so SoftInputMode.setMode can be applied later, as
 * setModeDelayed does.
 */
package unnamed;

import android.view.Window;

final class SoftInputModeSetter implements Runnable {
    final Window window;
    final int mode;
    SoftInputModeSetter(Window window, int mode) {
        this.window = window;
        this.mode = mode;
    }

    @Override
    public final void run() {
        SoftInputMode.setMode(window, mode);
    }
}
