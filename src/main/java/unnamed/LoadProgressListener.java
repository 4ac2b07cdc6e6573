/*
 * Tab observer for the browser activity. On stop it reloads the bar from the tab, schedules a
 * session save, posts any pending lifecycle runnable once and sets the pressed state; loading
 * changes also schedule a save and report compression savings to analytics.
 */
package unnamed;

final class LoadProgressListener extends NoOpTabObserver
{
    private final Pressable listener;
    final BaseBrowserActivity tab;

    public LoadProgressListener(BaseBrowserActivity browserActivity2, Pressable pressable)
    {
        tab = browserActivity2;
        listener = pressable;
    }

    private static float toMegabytes(long bytes)
    {
        // Rounds to one decimal: 1572864 bytes gives 10*1572864/1048576 = 15.0, rounds to 15, then
        // becomes 1.5.
        return (float)(Math.round(10L * bytes / 1.048576E06) / 10.0);
    }

    @Override
    public final void onStop(Tab2 tab2)
    {
        tab.barController.reloadFromTab();
        if (tab.sessionState != null)
        {
            tab.sessionState.scheduleSave();
        }
        if (tab.lifecycleListener.pendingRunnable != null)
        {
            tab.handler.post(tab.lifecycleListener.pendingRunnable);
            // Cleared after posting, so the same runnable is posted only once.
            tab.lifecycleListener.pendingRunnable = null;
        }
        listener.setPressedState(tab2.isLoading(), false);
    }

    @Override
    public final void onLoadingChanged(Tab2 tab2, boolean loading)
    {
        if (tab.sessionState != null)
        {
            tab.sessionState.scheduleSave();
        }
        TrackingListener analytics = AppServices.getAnalytics();
        // Both amounts are in megabytes; the saved one is total minus compressed.
        float savedMegabytes = toMegabytes(tab.appComponent.getTurboUncompressedBytes() - tab.appComponent.getTurboCompressedBytes());
        float totalMegabytes = toMegabytes(tab.appComponent.getTurboUncompressedBytes());
        CompressionStats compressionStats = tab.appComponent;
        // Example: total 1000 and compressed 250 give 250*100/1000 = 25, so 75 percent; compressed
        // 5 gives 0, and the resulting 100 is capped to 99.
        long total = compressionStats.getTurboUncompressedBytes();
        long compressed = compressionStats.getTurboCompressedBytes();
        // Saved share in percent, capped at 99; 0 when the sizes are not usable
        analytics.onSwipe(savedMegabytes, totalMegabytes, total > 0L && compressed > 0L && compressed < total ? Math.min(99, 100 - (int)(compressed * 100L / total)) : 0);
    }
}
