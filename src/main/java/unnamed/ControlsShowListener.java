/*
 * UI strategy that enters fullscreen in two steps: show applies the hide-navigation and
 * layout-fullscreen flags immediately, then posts to the host's handler a message carrying the
 * full set, which adds fullscreen and immersive-sticky, 50 ms later. hide clears all flags at
 * once.
 */
package unnamed;

import android.os.Message;
import android.view.View;

final class ControlsShowListener implements UiStrategy {
    final SystemUiController host;

    private ControlsShowListener(SystemUiController host) {
        this.host = host;
    }

    ControlsShowListener(SystemUiController host, byte unused) {
        this(host);
    }

    @Override
    public final void show() {
        this.host.setVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Follow up with the full flag set after a short delay
        Message message = Message.obtain();
        // The flag set travels in arg1; what tells UiHandler which message this is.
        message.what = UiHandler.MSG_UPDATE;
        message.arg1 = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        this.host.handler.sendMessageDelayed(message, 50L);
    }

    @Override
    public final void hide() {
        this.host.setVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
