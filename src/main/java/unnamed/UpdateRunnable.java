package unnamed;

public final class UpdateRunnable implements Runnable {
    final BaseBrowserActivity activity;

    public UpdateRunnable(BaseBrowserActivity browserActivity) {
        activity = browserActivity;
    }

    @Override
    public final void run() {
        // Opens the stats' preferences, then attaches a PageLoadStatsListener that feeds the shared PageLoadStats.
        activity.openPageLoadStats();
        PageLoadStats stats = PageLoadStats.getInstance();
        activity.tabManager
                .addTabObserver(new PageLoadStatsListener(stats, (byte) 0));
    }
}
