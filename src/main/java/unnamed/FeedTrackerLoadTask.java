/*
 * Runnable that, when run, starts the shared FeedTracker's upload loop; the service passed in is
 * kept in a field.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.statistic.NewsFeedService;

public final class FeedTrackerLoadTask implements Runnable {

    final NewsFeedService service;

    public FeedTrackerLoadTask(final NewsFeedService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        FeedTracker.getInstance().loadFeed();
    }
}
