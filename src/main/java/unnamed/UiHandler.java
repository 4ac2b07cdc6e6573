/*
 * Runs SystemUiController's queued show, hide and update requests on the handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class UiHandler extends Handler {
    final SystemUiController controller;

    UiHandler(SystemUiController controller) {
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Read once, before the switch; the update cases compare the view's current flags against
        // it.
        int visibility = this.controller.view.getSystemUiVisibility();
        switch (msg.what) {
            case MSG_HIDE:
                // The visibility listener is removed before hiding, so the UI changes made by hide
                // are not answered.
                controller.view.setOnSystemUiVisibilityChangeListener(null);
                controller.strategy.hide();
                return;
            case MSG_SHOW:
                this.controller.strategy.show();
                // The listener is attached only after show has applied its flags.
                controller.view.setOnSystemUiVisibilityChangeListener(controller.visibilityListener);
                return;
            case MSG_UPDATE:
                // Applies the flags carried in arg1 and records them only if they differ from the
                // view's current flags.
                if (visibility != msg.arg1) {
                    controller.lastVisibility = msg.arg1;
                    controller.view.setSystemUiVisibility(msg.arg1);
                    return;
                }
                return;
            case MSG_UPDATE_COMPAT:
                // Reapplies the last recorded flags when the view's flags have drifted from them.
                if (visibility != controller.lastVisibility) {
                    controller.view.setSystemUiVisibility(controller.lastVisibility);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Message codes the handler switches on; SystemUiController sends show and hide, and
     * VisibilityListener sends the compat update.
     */
    public static final int MSG_HIDE = 2;
    public static final int MSG_SHOW = 1;
    public static final int MSG_UPDATE = 3;
    public static final int MSG_UPDATE_COMPAT = 4;
}
