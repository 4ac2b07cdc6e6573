package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

/**
 * Clears the service's device id subscription when invoked. It takes no value.
 */
public final class ServiceRefreshAction implements ine {
    final DashboardService service;

    public ServiceRefreshAction(DashboardService service) {
        this.service = service;
    }

    @Override
    public final void call() {
        DashboardService.clearDeviceIdSubscription(service);
    }
}
