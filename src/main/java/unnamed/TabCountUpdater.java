/*
 * Keeps the phone tab-count button in step with the tab model's count, and re-runs the container
 * check when the selected tab changes. The constructor sets the starting count, and this class
 * handles every later change.
 */
package unnamed;

import com.opera.android.custom_views.TabCountButton;

final class TabCountUpdater
extends TabModelObserver {
    final PhoneToolbar toolbar;
    final TabCountButton tabCountButton;

    TabCountUpdater(PhoneToolbar phoneToolbar, TabCountButton tabCountButton) {
        this.toolbar = phoneToolbar;
        this.tabCountButton = tabCountButton;
    }

    @Override
    public final void onCountChanged(int count) {
        this.tabCountButton.setCount(count);
    }

    @Override
    public final void onTabSelected(Tab2 tab, Tab2 previousTab) {
        this.toolbar.updateLoadingState();
    }
}
