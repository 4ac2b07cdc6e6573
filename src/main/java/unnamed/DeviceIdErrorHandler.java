package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

import rx.functions.Action1;

/**
 * A failed device id request clears the service's subscription, so that a later request tries
 * again.
 */
public final class DeviceIdErrorHandler implements Action1 {
    final DashboardService service;

    public DeviceIdErrorHandler(DashboardService service) {
        this.service = service;
    }

    @Override
    public final void call(Object error) {
        DashboardService.clearDeviceIdSubscription(service);
    }
}
