package unnamed;

import android.view.View;

/**
 * The browser screen's main menu, as the layout's menu handler shows it.
 */
public interface MenuCallbacks {
    /** Shows the menu at the pressed view, or closes it when it is showing. */
    void show(View view);
}
