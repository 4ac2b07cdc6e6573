package unnamed;

import com.opera.android.BrowserActivity;

final class UpdateRunnable implements Runnable {
    final BrowserActivity activity;

    UpdateRunnable(BrowserActivity browserActivity) {
        activity = browserActivity;
    }

    @Override
    public final void run() {
        // Calls access$5500, then attaches a PageLoadListener that feeds the shared PageLoadStats.
        BrowserActivity.access$5500(activity);
        PageLoadStats stats = PageLoadStats.getInstance();
        activity.tabManager
                .addListener(new PageLoadListener(stats));
    }
}
