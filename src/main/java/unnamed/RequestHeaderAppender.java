/*
 * Rx map step that rewrites a CategoryList's version in place and returns the same object. The new
 * version is built by DashboardService.joinWithPlus from the old version and the three strings
 * captured at construction.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import rx.functions.Func1;

public final class RequestHeaderAppender implements Func1 {
    final DashboardService service;
    final String sessionId;
    final String accountId;
    final String deviceId;

    RequestHeaderAppender(DashboardService service, String sessionId, String accountId,
            String deviceId) {
        this.service = service;
        this.sessionId = sessionId;
        this.accountId = accountId;
        this.deviceId = deviceId;
    }

    @Override
    public final Object call(Object value) {
        CategoryList request = (CategoryList) value;
        String newVersion = DashboardService.joinWithPlus(request.getVersion(), sessionId,
                accountId, deviceId);
        // The rewritten value is what NonDefaultCategoryFilter compares and what
        // CategoryLoadCallback stores as the manifest version.
        request.setVersion(newVersion);
        return request;
    }
}
