/*
 * A Runnable that makes the bottom navigation bar's menu button visible when run; it changes
 * nothing else on the bar.
 */
package unnamed;

import android.view.View;

import com.opera.android.bar.BottomNavigationBar;

public final class ShowBarRunnable implements Runnable {
    final BottomNavigationBar bar;

    public ShowBarRunnable(BottomNavigationBar bar) {
        this.bar = bar;
    }

    @Override
    public final void run() {
        BottomNavigationBar.getMenuButton(bar).setVisibility(View.VISIBLE);
    }
}
