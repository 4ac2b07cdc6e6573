/*
 * Sends a default_home_page analytics event with type server and the page name from feedTypeName.
 * Any FeedsPage other than NEWS_FEED or SPEED_DIAL gives a null page value.
 */
package unnamed;

final class DefaultHomePageRunnable implements Runnable {

    final NewsFeedManager manager;
    final FeedsPage feedType;

    DefaultHomePageRunnable(NewsFeedManager manager, FeedsPage feedType) {
        this.manager = manager;
        this.feedType = feedType;
    }

    @Override
    public final void run() {
        AnalyticsEvent event = AnalyticsEvent.create("default_home_page")
                .put("type", "server")
                .put("page", NewsFeedManager.feedTypeName(feedType));
        AppServices.getAnalytics().onCustomEvent(event.build());
    }
}
