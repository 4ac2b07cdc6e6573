/*
 * Collects anchor, gravity and style; build then creates a PopupMenu from the values held at that
 * moment, and each call makes a new menu.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * Builds a popup menu at an anchor view, with its gravity and style.
 */
public class PopupMenuBuilder {
    private final Context context;
    public View anchor;
    /**
     * Defaults used when the setters are never called: no gravity and the platform's list popup
     * style.
     */
    private int gravity = Gravity.NO_GRAVITY;
    private int styleAttr = android.R.attr.listPopupWindowStyle;

    public PopupMenuBuilder(Context context) {
        this.context = context;
    }

    public final PopupMenuBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public final PopupMenuBuilder setStyleAttr(int styleAttr) {
        this.styleAttr = styleAttr;
        return this;
    }

    public final PopupMenu build() {
        return new PopupMenu(this.context, this.anchor, this.gravity, this.styleAttr);
    }
}
