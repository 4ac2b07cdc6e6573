/*
 * A Runnable that, each time it runs, notifies the service's account listeners with the arguments
 * false and true.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

public final class DelayedRefresh implements Runnable {
    final DashboardService service;

    public DelayedRefresh(DashboardService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        DashboardService.notifyAccountListeners(service, false, true);
    }
}
