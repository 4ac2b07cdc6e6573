/*
 * Keeps the bottom navigation bar in step with the tab model. A change in tab count updates the
 * bar's count, and selecting a tab reapplies the bar's state from the new current tab.
 */
package unnamed;

import com.opera.android.bar.BottomNavigationBar;

public final class TabChangeListener extends TabModelObserver {
    final BottomNavigationBar bar;

    public TabChangeListener(BottomNavigationBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onCountChanged(int count) {
        BottomNavigationBar.setTabCount(bar, count);
    }

    @Override
    public final void onTabSelected(Tab2 previousTab, Tab2 currentTab) {
        BottomNavigationBar.applyState(bar, currentTab);
    }
}
