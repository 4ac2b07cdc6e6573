package unnamed;

/**
 * Tab observer that records each dialog request as a page load. When isChromium is set, it also
 * records a Chromium page load.
 */
final class PageLoadStatsListener extends NoOpTabObserver {
    final PageLoadStats stats;
    @Override
    public final void onDialogRequested(Tab2 tab, boolean isChromium) {
        this.stats.recordEvent(PageLoadEvent.TOTAL_PAGE_LOADS);
        // A Chromium request therefore raises two counters: the total and the Chromium one.
        if (isChromium)
            this.stats.recordEvent(PageLoadEvent.CHROMIUM_PAGE_LOAD);
    }
    private PageLoadStatsListener(PageLoadStats stats) {
      super();
      this.stats = stats;
    }
    /**
     * The byte parameter only exposes the private constructor at package level.
     */
    PageLoadStatsListener(PageLoadStats stats, byte b) {
      this(stats);
    }
}
