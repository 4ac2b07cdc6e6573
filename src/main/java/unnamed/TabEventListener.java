/*
 * Reapplies the bottom navigation bar's state from a tab whenever that tab starts or stops; both
 * events take the same path.
 */
package unnamed;

import com.opera.android.bar.BottomNavigationBar;

public final class TabEventListener extends NoOpTabObserver {
    final BottomNavigationBar bar;

    public TabEventListener(BottomNavigationBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onStop(Tab2 tab) {
        BottomNavigationBar.applyState(bar, tab);
    }

    @Override
    public final void onStart(Tab2 tab) {
        BottomNavigationBar.applyState(bar, tab);
    }
}
