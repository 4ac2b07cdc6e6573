package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

/**
 * This interface provides an access to DashboardService instance.
 */
public interface DashboardServiceHolder {
    DashboardService getDashboardService();
}
