/*
 * UI strategy that, on show, applies low-profile, fullscreen and layout-fullscreen system UI flags
 * at once while leaving navigation visible, and on hide clears all flags by passing
 * SYSTEM_UI_FLAG_VISIBLE, which is zero.
 */
package unnamed;

import android.view.View;

final class ControlsHideListener implements UiStrategy {
    final SystemUiController host;

    private ControlsHideListener(SystemUiController host) {
        this.host = host;
    }

    ControlsHideListener(SystemUiController host, byte unused) {
        this(host);
    }

    @Override
    public final void show() {
        this.host.setVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    public final void hide() {
        this.host.setVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
