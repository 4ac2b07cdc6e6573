/*
 * Backs the secondary feed with NewsFeedStore's video-side entries: video feedback events, shown
 * videos and shown video groups. Each method forwards straight to the matching NewsFeedStore
 * getter or setter, so storage format and caching are whatever NewsFeedStore provides.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Event;

import java.util.List;
import java.util.Set;

final class SecondaryFeedStorage implements FeedStorage {

    @Override
    public final List<Event> getEvents() {
        return NewsFeedStore.getFeedbackVideoEvents();
    }

    @Override
    public final Set<NewsEntryKey> getKeys() {
        return NewsFeedStore.getShownVideos();
    }

    @Override
    public final Set<ArticleKey> getPending() {
        // For this feed, the pending set is stored as the shown video groups.
        return NewsFeedStore.getShownVideoGroups();
    }

    @Override
    public final void setEvents(List<Event> events) {
        NewsFeedStore.setFeedbackVideoEvents(events);
    }

    @Override
    public final void setKeys(Set<NewsEntryKey> ids) {
        NewsFeedStore.setShownVideos(ids);
    }

    @Override
    public final void setPending(Set<ArticleKey> ids) {
        NewsFeedStore.setShownVideoGroups(ids);
    }
}
