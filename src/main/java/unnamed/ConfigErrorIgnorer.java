/*
 * Rx action that takes any emitted value and drops it, while keeping the DashboardService given to
 * its constructor.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import rx.functions.Action1;

/**
 * Accepts and ignores the emitted value.
 */
public final class ConfigErrorIgnorer implements Action1 {
    final DashboardService service;

    /**
     * Every value, null included, is dropped; nothing is logged or rethrown.
     */
    @Override
    public void call(Object ignored) {

    }

    public ConfigErrorIgnorer(DashboardService service) {
        this.service = service;
    }
}
