/*
 * Holds a view together with an optional toolbar and container, and reports whether that container
 * is on screen.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

public final class ToolbarHolder {
    public ViewGroup container;
    public Toolbar toolbar;
    public final View view;

    public ToolbarHolder(View view) {
        this.view = view;
    }

    public final boolean isContainerVisible() {
        // A container that has not been set counts as not visible, as does one that is INVISIBLE
        // or GONE.
        return this.container != null && this.container.getVisibility() == View.VISIBLE;
    }
}
