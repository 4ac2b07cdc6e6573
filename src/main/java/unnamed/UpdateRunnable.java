package unnamed;

import com.opera.android.BrowserActivity;

final class UpdateRunnable implements Runnable {
    final BrowserActivity activity;

    UpdateRunnable(BrowserActivity browserActivity) {
        activity = browserActivity;
    }

    @Override
    public final void run() {
        // Opens the stats' preferences, then attaches a PageLoadListener that feeds the shared PageLoadStats.
        activity.openPageLoadStats();
        PageLoadStats stats = PageLoadStats.getInstance();
        activity.tabManager
                .addListener(new PageLoadListener(stats));
    }
}
