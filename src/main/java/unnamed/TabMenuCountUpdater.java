package unnamed;

import com.opera.android.tabs.tabmenu.TabMenu;

/**
 * Keeps the tab menu's count buttons current, and its add button's label at the tab limit, as
 * TabCountUpdater does for the toolbar's button.
 */
final class TabMenuCountUpdater extends TabModelObserver {
    final TabMenu menu;

    TabMenuCountUpdater(TabMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onCountChanged(int count) {
        TabMenu.updateTabCount(this.menu, count);
        TabMenu.updateCountLabel(this.menu, count);
    }
}
