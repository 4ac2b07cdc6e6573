/*
 * When a tab requests a dialog, reapplies the bottom navigation bar's state from that tab, but
 * only if it is the active tab.
 */
package unnamed;

import com.opera.android.bar.BottomNavigationBar;

public final class TabSelectedListener extends NoOpTabObserver {
    final BottomNavigationBar bar;

    public TabSelectedListener(BottomNavigationBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onDialogRequested(Tab2 tab, boolean fromChrome) {
        if (tab.isActive()) {
            BottomNavigationBar.applyState(bar, tab);
        }
    }
}
