package unnamed;

public final class DashboardPageFactory extends DashboardPageProvider {
    public DashboardPageFactory(BrowserActivity2 pageProvider, FeedPresenter feedPresenter, SettingsManager pageSettings) {
        super(pageProvider, feedPresenter, pageSettings);
    }

    @Override
    protected final NewsFeedPage createPage(BrowserActivity2 pageProvider, FeedPresenter feedPresenter, SettingsManager pageSettings) {
        // Every dashboard page gets the dashboard UI URL as its id.
        return new DashboardPage(pageProvider, UrlUtils.buildOperaUiUrl("dashboard"), feedPresenter, pageSettings);
    }
}
