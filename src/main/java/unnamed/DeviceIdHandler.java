/*
 * Handles a device id response by storing the new id as the service's user id. When the old
 * device-id storage then holds a non-empty string, it posts a DeviceIdStoreTask through InitGate
 * carrying that old string and the new id.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.api.DashboardService$DeviceId;
import rx.functions.Action1;

public final class DeviceIdHandler implements Action1 {
    final DashboardService service;

    public DeviceIdHandler(DashboardService service) {
        this.service = service;
    }

    @Override
    public final void call(Object result) {
        DashboardService$DeviceId deviceId = (DashboardService$DeviceId) result;
        DashboardService.setUserId(service, deviceId.deviceId);
        // The new id is stored before the old value is read, and a null or empty old value posts
        // no task.
        String token = DashboardService.getOldDeviceIdStorage(service).read().toString();
        if (!TextUtils.isEmpty(token)) {
            InitGate.post(new DeviceIdStoreTask(this, token, deviceId), 32);
        }
    }
}
