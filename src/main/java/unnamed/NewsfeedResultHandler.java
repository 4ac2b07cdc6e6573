package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

/**
 * Saves the received ServerConfig as the host configuration for switching.
 */
public final class NewsfeedResultHandler implements iwo {
    final DashboardService service;

    public NewsfeedResultHandler(DashboardService service) {
        this.service = service;
    }

    @Override
    public final void call_2(Object p1) {
        NewsFeedStore.setHostConfigForSwitch((ServerConfig) p1);
    }
}
