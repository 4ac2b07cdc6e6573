package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

/**
 * Accepts and ignores the emitted value.
 */
public final class NoOpCallback3 implements iwo {
    final DashboardService service;

    public NoOpCallback3(DashboardService service) {
        this.service = service;
    }

    @Override
    public final void call_2(Object p1) {
    }
}
