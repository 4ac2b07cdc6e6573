/*
 * Rx action that accepts any emitted value and drops it, holding the DashboardService passed to
 * its constructor.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import rx.functions.Action1;

/**
 * Accepts and ignores the emitted value.
 */
public final class DashboardConfigErrorIgnorer implements Action1 {
    final DashboardService service;

    public DashboardConfigErrorIgnorer(DashboardService service) {
        this.service = service;
    }

    /**
     * Nothing is logged or rethrown, so the value ends here.
     */
    @Override
    public final void call(Object ignored) {
    }
}
