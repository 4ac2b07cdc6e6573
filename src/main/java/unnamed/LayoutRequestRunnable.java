/*
 * Wraps the bottom navigation bar's requestLayout in a Runnable, so the call can be handed to
 * anything that runs Runnables.
 */
package unnamed;

import com.opera.android.bar.BottomNavigationBar;

public final class LayoutRequestRunnable implements Runnable {
    final BottomNavigationBar bar;

    public LayoutRequestRunnable(BottomNavigationBar bar) {
        this.bar = bar;
    }

    @Override
    public final void run() {
        this.bar.requestLayout();
    }
}
