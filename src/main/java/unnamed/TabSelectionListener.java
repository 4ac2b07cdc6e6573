/*
 * Forwards tab model changes to the tablet tab bar, adding or removing tab views and updating the
 * left button and tab count description when the count changes.
 */
package unnamed;

import com.opera.android.bar.tablet.TabletTabBar;

public final class TabSelectionListener extends TabModelObserver {
    final TabletTabBar tabBar;

    private TabSelectionListener(TabletTabBar tabBar) {
        this.tabBar = tabBar;
    }

    public TabSelectionListener(TabletTabBar tabBar, byte b) {
        this(tabBar);
    }

    @Override
    public final void onTabMoved(Tab2 tab, Tab2 to) {
        // A move is handled as an add of tab relative to to.
        TabletTabBar.addTab(this.tabBar, tab, to);
    }

    @Override
    public final void onTabRemoved(Tab2 tab) {
        TabletTabBar.removeTab(this.tabBar, tab);
    }

    @Override
    public final void onCountChanged(int count) {
        // The left button is enabled up to 98 tabs and disabled from 99 on; for example 98 keeps
        // it enabled and 99 disables it.
        TabletTabBar.getLeftButton(this.tabBar).setEnabled(count < 99);
        TabletTabBar.updateTabCountDescriptionOf(this.tabBar);
    }
}
