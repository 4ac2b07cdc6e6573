/*
 * Combines the per-section results of one zipped load into a pair of summed page count and
 * concatenated items.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import rx.functions.FuncN;

final class ResultMerger implements FuncN {
    final RemoteFeedLoader owner;

    ResultMerger(RemoteFeedLoader owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object... objects) {
        List<FetchState> fetchStates = new ArrayList<>();

        Object[] remoteLoads = objects;
        for (int index = 0, len = remoteLoads.length; index < len; ++index) {
            Object remoteLoad = remoteLoads[index];
            // Null entries are skipped, not counted.
            if (remoteLoad != null) {
                fetchStates.add((FetchState) remoteLoad);
            }
        }

        List<ImpressionTracker> items = new LinkedList<>();
        int page = 0;
        for (FetchState state : fetchStates) {
            items.addAll(state.items);
            // Pages add up: for example, sections reporting 1 and 2 give 3.
            page += state.page;
            if (state.error != null) {
                // When several sections fail, the last failure in order is the one stored on the
                // loader.
                owner.failure = state.error;
            }
        }

        return Pair.create(page, items);
    }
}
