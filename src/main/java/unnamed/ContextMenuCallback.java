/*
 * Callbacks a context menu host calls in turn: whether to show a menu for the params, how to fill
 * it, and which item id was chosen.
 */
package unnamed;

import android.content.Context;
import android.view.ContextMenu;

public interface ContextMenuCallback {
    boolean shouldShowMenu(ContextMenuParams params);

    void showMenu(ContextMenu menu, Context context,
            ContextMenuParams params);

    boolean onMenuItemSelected(ContextMenuParams params, int menuItemId);

}
