package unnamed;

import android.view.View;

/**
 * The panel that dims the main screen under the home UI (root_dimmer). When the omnibar takes
 * focus a shown panel is hidden and the listeners are told.
 */
public final class HomeController {
    public final View panel;
    public final ListenerList<HomeListener> listeners = new ListenerList<>();

    HomeController(View panel) {
        this.panel = panel;
    }

    final void hidePanel() {
        panel.setVisibility(View.GONE);
    }

    final void updateLayout() {
        panel.requestLayout();
    }
}
