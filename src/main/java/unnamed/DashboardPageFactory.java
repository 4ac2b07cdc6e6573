/*
 * Page provider whose createPage builds a DashboardPage tagged with the internal UI URL for
 * "dashboard", passing the activity, presenter and settings through unchanged.
 */
package unnamed;

public final class DashboardPageFactory extends DashboardPageProvider {
    public DashboardPageFactory(BaseBrowserActivity pageProvider, FeedPresenter feedPresenter, SettingsManager pageSettings) {
        super(pageProvider, feedPresenter, pageSettings);
    }

    @Override
    protected final NewsFeedPage createPage(BaseBrowserActivity pageProvider, FeedPresenter feedPresenter, SettingsManager pageSettings) {
        return new DashboardPage(pageProvider, UrlUtils.buildOperaUiUrl("dashboard"), feedPresenter, pageSettings);
    }
}
