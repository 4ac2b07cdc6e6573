/*
 * Rx callback that stores each received ServerConfig in NewsFeedStore as the host config for a
 * switch; the service field is not read.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import rx.functions.Action1;

public final class NewsfeedResultHandler implements Action1 {
    final DashboardService service;

    public NewsfeedResultHandler(DashboardService service) {
        this.service = service;
    }

    @Override
    public final void call(Object config) {
        NewsFeedStore.setHostConfigForSwitch((ServerConfig) config);
    }
}
