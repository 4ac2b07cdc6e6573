/*
 * Holds the queue of analytics events and the sets of pending card and article keys, all read from
 * FeedStorage when it is built. addEvent appends an event and asks the config to schedule or start
 * an upload. commitChanges works in two steps: a snapshot is taken, and a later call drops the
 * snapshotted keys once they count as uploaded. saveState writes all three collections back to
 * storage.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Event;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

class ImpressionTracker2 {
    private static final String TAG = ImpressionTracker2.class.getSimpleName();
    private final FeedTrackerBase config;
    /**
     * Copy of visibleCards from the last commit; only these keys are removed when the next commit
     * is marked uploaded.
     */
    private final Set<NewsEntryKey> committedCards;
    private final Set<ArticleKey> committedKeys;
    final List<Event> events;
    private final FeedStorage storage;
    final Set<ArticleKey> articleKeys;
    final Set<NewsEntryKey> visibleCards;

    ImpressionTracker2(FeedStorage storage, FeedTrackerBase config) {
        this.config = config;
        this.storage = storage;
        this.events = storage.getEvents();
        this.visibleCards = storage.getKeys();
        this.committedCards = new HashSet<>();
        this.articleKeys = storage.getPending();
        this.committedKeys = new HashSet<>();
    }

    final void saveState() {
        this.storage.setKeys(this.visibleCards);
        this.storage.setPending(this.articleKeys);
        this.storage.setEvents(this.events);
    }

    final void addEvent(Event event) {
        this.events.add(event);
        int count = this.events.size();
        config.postDeferred();
        // The threshold is 5 events when FeedTrackerBase.hasQuota() is true and 25 when it is
        // false; for example, with quota, the fifth queued event calls loadFeed.
        if (count >= (FeedTrackerBase.hasQuota() ? 5 : 25)) {
            config.loadFeed();
        }
    }

    /**
     * With true, keys snapshotted by the previous call are removed, while keys added since then
     * stay and form the new snapshot. With false, nothing is removed and only the snapshot is
     * refreshed.
     */
    final void commitChanges(boolean assumeUploaded) {
        this.committedCards.size();
        this.visibleCards.size();
        if (assumeUploaded) {
            this.visibleCards.removeAll(this.committedCards);
            this.articleKeys.removeAll(this.committedKeys);
        }
        this.committedCards.clear();
        this.committedCards.addAll(this.visibleCards);
        this.committedKeys.clear();
        this.committedKeys.addAll(this.articleKeys);
    }

    final boolean removeEvents(List<Event> events) {
        return this.events.removeAll(events);
    }

    final boolean hasNoEvents() {
        return this.events.isEmpty();
    }
}
