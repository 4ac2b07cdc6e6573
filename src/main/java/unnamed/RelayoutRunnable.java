/*
 * Posted task that asks a view for a new layout and then tells the container, through
 * markPendingClear, that the pending step is done.
 */
package unnamed;

import android.view.View;

import com.opera.android.bar.tablet.TabletTabBar$Container;

public final class RelayoutRunnable implements Runnable {
    final TabletTabBar$Container container;
    final View view;

    public RelayoutRunnable(TabletTabBar$Container container, View view) {
        this.container = container;
        this.view = view;
    }

    @Override
    public final void run() {
        // The layout request comes before the container is notified.
        this.view.requestLayout();
        TabletTabBar$Container.markPendingClear(this.container);
    }
}
