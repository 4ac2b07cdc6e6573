/*
 * A Runnable that asks the bottom navigation bar to refresh itself when run.
 */
package unnamed;

import com.opera.android.bar.BottomNavigationBar;

public final class HideBarRunnable implements Runnable {
    final BottomNavigationBar bar;

    public HideBarRunnable(BottomNavigationBar bar) {
        this.bar = bar;
    }

    @Override
    public final void run() {
        BottomNavigationBar.refresh(bar);
    }
}
