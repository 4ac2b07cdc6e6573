/*
 * Runnable that shows the tooltip of the activity's bottom navigation bar when run.
 */
package unnamed;

import com.opera.android.BrowserActivity;

public final class BrowserUpdateTask implements Runnable {
    final BrowserActivity activity;

    public BrowserUpdateTask(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BrowserActivity.getBottomNavigationBar(activity).showTooltip();
    }
}
