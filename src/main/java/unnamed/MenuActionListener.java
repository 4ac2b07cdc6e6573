package unnamed;

import android.view.MenuItem;

/**
 * Passes a selected sub menu item on to the adapter's menu.
 */
final class MenuActionListener implements OptionsItemListener {
    final MenuAdapter adapter;

    MenuActionListener(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // adapter.menu is read when the item is picked, not when the listener is made.
        return adapter.menu.performItemAction(item, null, 0);
    }
}
