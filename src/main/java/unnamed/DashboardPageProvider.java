/*
 * Serves the dashboard page: one news feed page is built in the constructor through createPage and
 * returned for every URI, whatever the URI holds.
 */
package unnamed;

import android.net.Uri;

public class DashboardPageProvider implements PageProvider {

    private final NewsFeedPage page;

    public DashboardPageProvider(BaseBrowserActivity activity, FeedPresenter state, SettingsManager settings) {
        page = createPage(activity, state, settings);
    }

    @Override
    public final Page getPage(Uri uri) {
        return page;
    }

    @Override
    public final String getName() {
        return "dashboard";
    }

    /**
     * Called from the constructor, so an override runs before subclass fields are set.
     */
    protected NewsFeedPage createPage(BaseBrowserActivity activity, FeedPresenter state, SettingsManager settings) {
        String url = UrlUtils.buildOperaUiUrl("dashboard");
        return new NewsFeedPage(activity, url, state, settings);
    }
}
