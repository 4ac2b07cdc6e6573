package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

/**
 * Each getter reads from the service or app info on every call, so the values track later changes.
 */
public final class DefaultRequestParams implements RequestParams {
    final DashboardService service;

    public DefaultRequestParams(DashboardService service) {
        this.service = service;
    }

    @Override
    public final String getRegion() {
        return service.userId;
    }

    @Override
    public final String getLocale() {
        return AppInfo2.getLocale().toString();
    }

    @Override
    public final String getDeviceId() {
        return DashboardService.getAccountIdOf(service);
    }

    @Override
    public final String getUserId() {
        return DashboardService.getDeviceIdOf(service);
    }

    @Override
    public final String getAppVariant() {
        return AppInfo2.getAppVariant();
    }
}
