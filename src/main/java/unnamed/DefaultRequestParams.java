/*
 * Supplies request parameters by reading the service, NewsFeedUtils and the locale each time a
 * getter runs. The values therefore follow later changes instead of being fixed at construction.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

public final class DefaultRequestParams implements RequestParams {
    final DashboardService service;

    public DefaultRequestParams(DashboardService service) {
        this.service = service;
    }

    @Override
    public final String getUid() {
        return service.userId;
    }

    @Override
    public final String getAccessCode() {
        return NewsFeedUtils.getLocale().toString();
    }

    @Override
    public final String getCountry() {
        return DashboardService.getAccountIdOf(service);
    }

    @Override
    public final String getLanguage() {
        return DashboardService.getDeviceIdOf(service);
    }

    @Override
    public final String getProduct() {
        return NewsFeedUtils.getProduct();
    }
}
