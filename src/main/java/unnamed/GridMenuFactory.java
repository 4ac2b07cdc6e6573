package unnamed;

import android.content.Context;

/**
 * Builds the social layout's menu; its items are listed like the main menu's.
 */
public final class GridMenuFactory extends PopupMenuBuilder {
    public GridMenuFactory(Context context) {
        super(context);
    }
}
