/*
 * Supplies a NewsFeedPage whose feed view is inflated from one fixed layout resource and wrapped
 * by AppInfo.wrapView; all other page behaviour is inherited.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class DashboardPage extends NewsFeedPage {
    public DashboardPage(BaseBrowserActivity pageProvider, String id, FeedPresenter feedPresenter, SettingsManager pageSettings) {
        super(pageProvider, id, feedPresenter, pageSettings);
    }

    @Override
    protected final ViewGroup createNewsFeedView(Context context) {
        return (ViewGroup) AppInfo.wrapView(LayoutInflater.from(context).inflate(2130903424, null));
    }
}
