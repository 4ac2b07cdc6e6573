/*
 * Rx predicate that passes a device id response only when both the response and its deviceId field
 * are non-null; the service field is not read.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.api.DashboardService$DeviceId;
import rx.functions.Func1;

public final class DeviceIdValidFilter implements Func1 {
    final DashboardService service;

    public DeviceIdValidFilter(DashboardService service) {
        this.service = service;
    }

    @Override
    public final Object call(Object result) {
        DashboardService$DeviceId deviceId = (DashboardService$DeviceId) result;
        return deviceId != null && deviceId.deviceId != null;
    }
}
