/*
 * Receives reading-list candidates from the task scheduler and emits exactly one FetchState
 * holding a type-11 NewsSection, then completes the emitter. Candidates are shown only when the
 * reading list was last updated more than 7200000 ms ago, and that stamp is then cleared.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import rx.Emitter;

final class DeferredFeedCallback implements Listener<List<ReadingItem>> {
    final DeferredFeedAction action;
    final Emitter subscriber;

    DeferredFeedCallback(DeferredFeedAction action, Emitter subscriber) {
        this.action = action;
        this.subscriber = subscriber;
    }

    @Override
    public final void onEvent(List<ReadingItem> candidates) {
        long lastTime = NewsFeedStore.getReadingListLastUpdateTime();
        boolean idle = false;
        // A zero timestamp never counts as idle; an update three hours ago gives 10800000 >
        // 7200000, so idle.
        if (lastTime != 0 && System.currentTimeMillis() - lastTime > 7200000L) {
            idle = true;
        }
        if (idle) {
            NewsFeedStore.clearReadingListUpdateTime();
        }
        List result = !idle ? Collections.emptyList() : candidates;
        // An empty list, including every non-idle case, yields an EMPTY layout.
        int viewType = result.isEmpty() ? ItemType.EMPTY : ItemType.INSERTED;
        ViewSpec view = new ViewSpec();
        view.layout = viewType;
        view.type = 11;
        view.presenter = new NewsSection(action.provider, result);
        ImpressionTracker section = view.build();
        this.subscriber.onNext(new FetchState(action.cacheKey.key, Collections.singletonList(section), 0));
        this.subscriber.onCompleted();
    }
}
