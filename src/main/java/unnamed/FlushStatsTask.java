/*
 * Delayed task posted by postDeferred that saves the state of both feeds on the main thread.
 */
package unnamed;

final class FlushStatsTask implements Runnable {
    final FeedTrackerBase tracker;

    FlushStatsTask(FeedTrackerBase tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        MainThread.init();
        tracker.primaryFeed.saveState();
        tracker.secondaryFeed.saveState();
    }
}
