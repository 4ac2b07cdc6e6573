/*
 * Posted task that removes one view from the tab bar container when it runs.
 */
package unnamed;

import android.view.View;

import com.opera.android.bar.tablet.TabletTabBar$Container;

public final class RemoveTabViewRunnable implements Runnable {
    final TabletTabBar$Container container;
    final View view;

    public RemoveTabViewRunnable(TabletTabBar$Container container, View view) {
        this.container = container;
        this.view = view;
    }

    @Override
    public final void run() {
        this.container.removeView(this.view);
    }
}
