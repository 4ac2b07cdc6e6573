package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.api.DashboardService$DeviceId;

/**
 * Records the token-to-device-id pair in the app's device id store. It is posted through InitGate.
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
        AppServices.getDeviceIdStore().put(token, deviceId.deviceId);
    }
}
