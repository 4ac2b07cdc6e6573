package unnamed;

import android.util.Pair;

import com.opera.android.dashboard.newsfeed.data.Event;

import java.util.ArrayList;
import java.util.List;

final class FeedSnapshotFunc implements Mapper {

    final FeedTrackerBase tracker;

    FeedSnapshotFunc(FeedTrackerBase tracker) {
        this.tracker = tracker;
    }

    @Override
    public final Object call(Object ignored) {
        // Commits both feeds, passing whether the previous upload succeeded.
        MainThread.init();
        tracker.primaryFeed.commitChanges(tracker.loaded);
        tracker.secondaryFeed.commitChanges(tracker.loaded);
        if (tracker.loaded) { tracker.postDeferred(); }
        List<Event> primary = tracker.primaryFeed.events;
        List<Event> secondary = tracker.secondaryFeed.events;
        // When both feeds are empty, no snapshot is made.
        if (primary.isEmpty() && secondary.isEmpty()) {
            return ivo.b();
        }
        tracker.loading = true;
        // Shallow ArrayList copies fix the lists being uploaded while new events keep arriving;
        // the event objects themselves are shared.
        ivo create = ivo.a(Pair.create((List) ((ArrayList) primary).clone(), (List) ((ArrayList) secondary).clone()));
        return create;
    }
}
