/*
 * Error handler that ignores its argument and clears the service's device-id subscription through
 * DashboardService.clearDeviceIdSubscription.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import rx.functions.Action1;

public final class ClearSubscriptionCallback implements Action1 {
    final DashboardService service;

    public ClearSubscriptionCallback(DashboardService service) {
        this.service = service;
    }

    @Override
    public final void call(Object p1Throwable) {
        DashboardService.clearDeviceIdSubscription(service);
    }
}
