/*
 * Keeps the tablet tab strip in step with tab events: filling in missing titles, switching between
 * private and normal tab sets, showing the right button and selecting the active tab.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.opera.android.bar.tablet.TabView;
import com.opera.android.bar.tablet.TabletTabBar;
import com.opera.android.bar.tablet.TabletTabBar$Container;

public final class TabItemListener extends NoOpTabObserver {
    final TabletTabBar tabBar;

    private TabItemListener(TabletTabBar tabBar) {
        this.tabBar = tabBar;
    }

    public TabItemListener(TabletTabBar tabBar, byte b) {
        this(tabBar);
    }

    @Override
    public final void onCrashed(Tab2 tab) {
        TabletTabBar$Container container = this.tabBar.container;
        // Only tabs from the set currently on show are handled, since the container holds views
        // for that set alone.
        if (tab.isPrivate() == TabletTabBar.isShowingPrivateTabsOf(container.tabBar)) {
            TabView view = (TabView) container.findTabView(tab);
            // Only fill in the title when the tab view has none yet.
            if (view != null && TextUtils.isEmpty(((TextView) view.findViewById(2131493910)).getText().toString())) {
                view.setTitle(tab.getTitle());
            }
        }
    }

    @Override
    public final void onTabActivated(Tab2 tab) {
        boolean isPrivate = tab.isPrivate();
        DelayedSelectRunnable delayedSelectRunnable = this.tabBar.statusHandler;
        // Pending delayed blinks are cancelled before the new tab is handled.
        delayedSelectRunnable.tabBar.removeCallbacks(delayedSelectRunnable);
        // The right button shows only while private tabs exist.
        TabletTabBar.getRightButton(this.tabBar).setVisibility(!TabletTabBar.getPrivateTabs(this.tabBar).isEmpty() ? View.VISIBLE : View.GONE);
        // When the activated tab belongs to the other set, the strip switches sets first and then
        // focuses the tab, so the tab's view exists before selection.
        if (isPrivate != TabletTabBar.isShowingPrivateTabsOf(this.tabBar)) {
            this.tabBar.setPrivate(isPrivate);
            this.tabBar.container.focusTab(tab);
        }
        // Selection runs for every activation, whether or not the set was switched.
        TabletTabBar.selectTabOf(this.tabBar, tab);
    }

    @Override
    public final void onResume(Tab2 tab) {
        this.tabBar.container.updateTabTitle(tab);
    }
}
