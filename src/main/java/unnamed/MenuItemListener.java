/*
 * Handles clicks in a navigation history menu: item id 0 posts an event that opens the history
 * fragment, and any other id moves the tab by that many steps, negated when reverse is set. For
 * example, id 2 with reverse calls goToOffset(-2). Every click counts as handled.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuItemListener implements OptionsItemListener {
    final Tab2 target;
    final boolean reverse;

    public MenuItemListener(Tab2 tab, boolean reverse) {
        this.target = tab;
        this.reverse = reverse;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == 0) {
            EventBus.post(new FragmentNavigation(new HistoryFragment()));
        } else {
            this.target.goToOffset((this.reverse ? -1 : 1) * item.getItemId());
        }
        return true;
    }
}
