/*
 * Hides and restores the system UI for a fullscreen view. Requests are posted to a UiHandler, and
 * a strategy chosen by API level does the actual work. lastVisibility holds the flags last set, so
 * later changes can be checked against it.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.view.View;

final class SystemUiController {
    final View view;
    final UiStrategy strategy;
    int lastVisibility;
    final View.OnSystemUiVisibilityChangeListener visibilityListener = new VisibilityListener(this);

    Handler handler;

    public SystemUiController(View view) {
        handler = new UiHandler(this);
        this.view = view;
        // Below KitKat one strategy is used, from KitKat on the other.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            strategy = new ControlsHideListener(this, (byte) 0);
        } else {
            strategy = new ControlsShowListener(this, (byte) 0);

        }
        // Showing is queued rather than run here, so it happens on the handler's next turn.
        handler.sendEmptyMessage(UiHandler.MSG_SHOW);
    }

    final void setVisibility(int flags) {
        lastVisibility = flags;
        view.setSystemUiVisibility(flags);
    }

    public final void release() {
        // Pending messages are removed first, so the hide sent next is the last one the handler
        // processes.
        handler.removeMessages(UiHandler.MSG_SHOW);
        handler.removeMessages(UiHandler.MSG_HIDE);
        handler.removeMessages(UiHandler.MSG_UPDATE);
        handler.removeMessages(UiHandler.MSG_UPDATE_COMPAT);

        handler.sendEmptyMessage(UiHandler.MSG_HIDE);
    }
}
