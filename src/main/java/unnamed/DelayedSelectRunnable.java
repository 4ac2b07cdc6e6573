/*
 * Delays a tab bar button blink by 50 ms, keeping the index to pass along until the post runs.
 */
package unnamed;

import com.opera.android.bar.tablet.TabletTabBar;

public final class DelayedSelectRunnable implements Runnable {
    private int pendingIndex;
    final TabletTabBar tabBar;

    private DelayedSelectRunnable(TabletTabBar tabBar) {
        this.tabBar = tabBar;
    }

    public DelayedSelectRunnable(TabletTabBar tabBar, byte b) {
        this(tabBar);
    }

    public final void scheduleSelect(int selected) {
        // A second call within 50 ms replaces pendingIndex, so every queued run uses the latest
        // index. Callers can drop pending runs through removeCallbacks on the tab bar.
        this.pendingIndex = selected;
        this.tabBar.postDelayed(this, 50);
    }

    @Override
    public final void run() {
        TabletTabBar.blinkRightButton(this.tabBar, this.pendingIndex);
    }
}
