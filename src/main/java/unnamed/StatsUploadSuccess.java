/*
 * Success callback for one session-info post: it records the post time in the tracker and in
 * NewsFeedStore, then clears the syncing flag.
 */
package unnamed;

import com.google.gson.Gson;
import rx.functions.Action1;

final class StatsUploadSuccess implements Action1 {

    final SyncAction parent;
    final SessionReport stats;

    StatsUploadSuccess(SyncAction parent, SessionReport stats) {
        this.parent = parent;
        this.stats = stats;
    }

    @Override
    public final void call(Object ignored) {
        // lastPostTime drives the one-hour check in scheduleSync, and persisting it keeps that
        // check across restarts because the tracker constructor reads it back.
        parent.tracker.lastPostTime = System.currentTimeMillis();
        NewsFeedStore.setFbInfoLastTime(parent.tracker.lastPostTime);
        parent.tracker.syncing = false;

        HomescreenUtils sink = parent.tracker.sink;
        AnalyticsFormat eventFormat = null;
        if (sink == null) {
            AppServices.getContext();
            eventFormat = AnalyticsFormat.FEEDNEWS_ANALYTICS;
            parent.tracker.sink = null;
            sink = parent.tracker.sink;
        }
        if (sink == null) { return; }
        new Gson().toJson(stats).getBytes();
    }
}
