package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

/**
 * Accepts and ignores the emitted value.
 */
public final class EmptyCallback2 implements iwo {
    final DashboardService service;

    @Override
    public void call_2(Object p1) {

    }

    public EmptyCallback2(DashboardService service) {
        this.service = service;
    }
}
