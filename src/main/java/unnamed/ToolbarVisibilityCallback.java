/*
 * In the classic layout, hides the bottom navigation bar while the listened view is shown under
 * RESIZE soft-input mode, and shows the bar again when that view hides; other layouts are left
 * alone.
 */
package unnamed;

import com.opera.android.BrowserActivity;

public final class ToolbarVisibilityCallback extends EmptyOmniListener {
    final BrowserActivity activity;

    public ToolbarVisibilityCallback(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        if (AppServices.getSettings().isClassic()) {
            if (visible) {
                if (SoftInputMode.getMode() == SoftInputModes.RESIZE) {
                    BrowserActivity.getBottomNavigationBar(activity).setBarVisible(false);
                }
            } else {
                BrowserActivity.getBottomNavigationBar(activity).setBarVisible(true);
            }
        }
    }
}
