/*
 * Handles a successful event upload. It drops the uploaded events from both feeds; if anything was
 * removed, it records the refresh time and schedules a state save. It then clears loading and
 * marks the tracker loaded.
 */
package unnamed;

import android.util.Pair;

import java.util.List;
import com.google.gson.Gson;
import rx.functions.Action1;

final class FeedUploadSuccess implements Action1 {

    final FeedUploadAction parent;
    final Pair pair;
    final EventReport request;

    FeedUploadSuccess(FeedUploadAction parent, Pair pair, EventReport request) {
        this.parent = parent;
        this.pair = pair;
        this.request = request;
    }

    @Override
    public final void call(Object ignored) {
        boolean changed = parent.tracker.primaryFeed.removeEvents((List) pair.first);
        // The non-short-circuit |= makes the secondary feed's removal run even when the primary
        // feed already reported a change.
        changed |= parent.tracker.secondaryFeed.removeEvents((List) pair.second);
        if (changed) {
            // lastRefreshTime drives the one-minute load check in scheduleSync, and it is
            // persisted so the constructor can restore it.
            parent.tracker.lastRefreshTime = System.currentTimeMillis();
            NewsFeedStore.setFbEventsLastTime(parent.tracker.lastRefreshTime);
            parent.tracker.postDeferred();
        }
        parent.tracker.loading = false;
        parent.tracker.loaded = true;

        HomescreenUtils sink = parent.tracker.sink;
        AnalyticsFormat eventFormat = null;
        if (sink == null) {
            AppServices.getContext();
            eventFormat = AnalyticsFormat.FEEDNEWS_ANALYTICS;
            parent.tracker.sink = null;
            sink = parent.tracker.sink;
        }
        if (sink == null) { return; }
        Gson jsonSerializer = new Gson();
        String jsonString = jsonSerializer.toJson(request);
        jsonString.getBytes();
    }
}
