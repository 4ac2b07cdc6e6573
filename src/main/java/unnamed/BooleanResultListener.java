/*
 * Reacts to a boolean outcome: false logs the account out and true asks the news feed to refresh
 * if stale. In both cases it then notifies account listeners with true and the value.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

public final class BooleanResultListener implements Listener<Boolean> {
    final DashboardService service;

    public BooleanResultListener(DashboardService service) {
        this.service = service;
    }

    @Override
    public final void onEvent(Boolean value) {
        // value must be non-null, because it is unboxed here and again below.
        if (!value)
            DashboardService.getAccountRepo(service).logout(null);
        else
            service.newsFeedApi.refreshIfStale();
        DashboardService.notifyAccountListeners(service, true, value.booleanValue());
    }
}
