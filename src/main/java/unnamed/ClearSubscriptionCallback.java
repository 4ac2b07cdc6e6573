package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

/**
 * On failure, clears the service's device id subscription. The throwable itself is ignored.
 */
public final class ClearSubscriptionCallback implements iwo {
    final DashboardService service;

    public ClearSubscriptionCallback(DashboardService service) {
        this.service = service;
    }

    @Override
    public final void call_2(Object p1Throwable) {
        DashboardService.clearDeviceIdSubscription(service);
    }
}
