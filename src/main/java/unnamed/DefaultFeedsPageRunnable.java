/*
 * Stores a config's start page as its enum ordinal under default_feeds_page_tab, so reordering
 * FeedsPage changes what saved values mean. It then hands the analytics report to InitGate.
 */
package unnamed;

final class DefaultFeedsPageRunnable implements Runnable {

    final NewsFeedManager manager;
    final FeedsPage feedType;

    DefaultFeedsPageRunnable(NewsFeedManager manager, FeedsPage feedType) {
        this.manager = manager;
        this.feedType = feedType;
    }

    @Override
    public final void run() {
        AppServices.getSettings().putInt("default_feeds_page_tab", feedType.ordinal());
        InitGate.post(new DefaultHomePageRunnable(manager, feedType), 128);
    }
}
