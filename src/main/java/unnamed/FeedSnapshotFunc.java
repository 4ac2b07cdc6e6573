/*
 * Turns each tick of the load interval into an upload snapshot. It commits pending changes in both
 * feeds, then either emits nothing when both are empty or marks the tracker loading and emits a
 * pair of copied event lists.
 */
package unnamed;

import android.util.Pair;

import com.opera.android.dashboard.newsfeed.data.Event;

import java.util.ArrayList;
import java.util.List;
import rx.Observable;
import rx.functions.Func1;

final class FeedSnapshotFunc implements Func1 {

    final FeedTrackerBase tracker;

    FeedSnapshotFunc(FeedTrackerBase tracker) {
        this.tracker = tracker;
    }

    @Override
    public final Object call(Object ignored) {
        MainThread.init();
        tracker.primaryFeed.commitChanges(tracker.loaded);
        tracker.secondaryFeed.commitChanges(tracker.loaded);
        if (tracker.loaded) { tracker.postDeferred(); }
        List<Event> primary = tracker.primaryFeed.events;
        List<Event> secondary = tracker.secondaryFeed.events;
        if (primary.isEmpty() && secondary.isEmpty()) {
            return Observable.empty();
        }
        tracker.loading = true;
        // The copies keep the snapshot fixed while new events keep arriving, and the casts require
        // both event lists to be ArrayList instances.
        return Observable.just(Pair.create((List) ((ArrayList) primary).clone(), (List) ((ArrayList) secondary).clone()));
    }
}
