/*
 * A ready listener that, on onReady, removes itself from the service's news listeners and then
 * refreshes the news feed.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

public final class ServiceUnsubscriber implements OnReadyListener {
    final DashboardService service;

    ServiceUnsubscriber(DashboardService service) {
        this.service = service;
    }

    @Override
    public final void onReady() {
        service.removeNewsListener(this);
        DashboardService.refreshNewsFeed(service);
    }
}
