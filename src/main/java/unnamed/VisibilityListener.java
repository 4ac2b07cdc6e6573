/*
 * Watches system UI visibility on the controlled view and asks the handler to restore the recorded
 * flags whenever they change.
 */
package unnamed;

import android.view.View;

final class VisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final SystemUiController controller;

    VisibilityListener(SystemUiController controller) {
        this.controller = controller;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        if (visibility != controller.lastVisibility) {
            // Removing the pending message first keeps at most one compat update queued.
            controller.handler.removeMessages(UiHandler.MSG_UPDATE_COMPAT);
            controller.handler.sendEmptyMessage(UiHandler.MSG_UPDATE_COMPAT);
        }
    }
}
