/*
 * Acts as an Rx predicate over ServerConfig values. It returns true only when the config has valid
 * hosts and its news feed host differs from the one NewsFeedStore already holds.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import rx.functions.Func1;

public final class ActiveUserFilter implements Func1 {
    final DashboardService service;

    public ActiveUserFilter(DashboardService service) {
        this.service = service;
    }

    @Override
    public final Object call(Object p1) {
        ServerConfig serverConfig = (ServerConfig) p1;
        return serverConfig.hasValidHosts() && !serverConfig.getNewsFeedHost()
                .equals(NewsFeedStore.getNewsFeedHost());
    }
}
