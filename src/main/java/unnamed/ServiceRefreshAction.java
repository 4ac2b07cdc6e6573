/*
 * A no-argument Rx action that clears the service's device-id subscription, the same step
 * ClearSubscriptionCallback takes with an argument.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import rx.functions.Action0;

public final class ServiceRefreshAction implements Action0 {
    final DashboardService service;

    public ServiceRefreshAction(DashboardService service) {
        this.service = service;
    }

    @Override
    public final void call() {
        DashboardService.clearDeviceIdSubscription(service);
    }
}
