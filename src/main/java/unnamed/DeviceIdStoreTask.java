package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.api.DashboardService$DeviceId;

/**
 * Reports the change from the old token to the new device id to the analytics listeners. It is posted through InitGate.
 */
final class DeviceIdStoreTask implements Runnable {
    final DeviceIdHandler owner;
    final String token;
    final DashboardService$DeviceId deviceId;

    DeviceIdStoreTask(DeviceIdHandler owner, String token, DashboardService$DeviceId deviceId) {
        this.owner = owner;
        this.token = token;
        this.deviceId = deviceId;
    }

    @Override
    public final void run() {
        AppServices.getAnalytics().onKeyValue(token, deviceId.deviceId);
    }
}
