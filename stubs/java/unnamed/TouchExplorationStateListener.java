// Stand-in for the web engine's WindowAndroid touch exploration monitor, under the name the app
// uses: keeps the window's touch exploration flag in step with the system.
package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import org.chromium.ui.base.WindowAndroid;

public class TouchExplorationStateListener {
    public final Context context;
    public final AccessibilityManager.TouchExplorationStateChangeListener listener;

    public TouchExplorationStateListener(final WindowAndroid window) {
        context = window.getContext().get();
        listener = new AccessibilityManager.TouchExplorationStateChangeListener() {
            @Override
            public void onTouchExplorationStateChanged(boolean enabled) {
                window.isTouchExplorationEnabled = enabled;
                window.refreshWillNotDraw();
            }
        };
        WindowAndroid.getAccessibilityManager(context).addTouchExplorationStateChangeListener(listener);
    }
}
