package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import rx.functions.Action1;

/**
 * Accepts and ignores the emitted value.
 */
public final class EmptyCallback2 implements Action1 {
    final DashboardService service;

    @Override
    public void call(Object ignored) {

    }

    public EmptyCallback2(DashboardService service) {
        this.service = service;
    }
}
