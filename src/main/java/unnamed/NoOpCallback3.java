package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import rx.functions.Action1;

/**
 * Accepts and ignores the emitted value.
 */
public final class NoOpCallback3 implements Action1 {
    final DashboardService service;

    public NoOpCallback3(DashboardService service) {
        this.service = service;
    }

    @Override
    public final void call(Object ignored) {
    }
}
