package unnamed;

import com.opera.android.dashboard.newsfeed.statistic.NewsFeedService;

/**
 * Lets a feed load be run as a Runnable. It always acts on the FeedTracker singleton.
 */
public final class FeedLoadTask2 implements Runnable {

    final NewsFeedService service;

    public FeedLoadTask2(final NewsFeedService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        FeedTracker.getInstance().loadFeed();
    }
}
