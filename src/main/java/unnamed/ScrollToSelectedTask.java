/*
 * Posted task that finds the view for the tab bar's current tab and scrolls the container so it is
 * in view.
 */
package unnamed;

import android.view.View;

import com.opera.android.bar.tablet.TabletTabBar;
import com.opera.android.bar.tablet.TabletTabBar$Container;

public final class ScrollToSelectedTask implements Runnable {
    final TabletTabBar tabBar;

    public ScrollToSelectedTask(TabletTabBar tabBar) {
        this.tabBar = tabBar;
    }

    @Override
    public final void run() {
        TabletTabBar$Container container = TabletTabBar.getContainerOf(this.tabBar);
        // The lookup happens when the task runs rather than when it is posted, so a tab change in
        // between is picked up.
        View current = container.findTabView(TabletTabBar.getCurrentTabOf(this.tabBar));
        // If the current tab has no view in the container yet, the task does nothing.
        if (current != null) {
            container.scrollViewIntoView(current);
        }
    }
}
