/*
 * Backs the primary feed with NewsFeedStore's article-side entries: feedback events, shown
 * articles and shown article groups. Each method forwards straight to the matching NewsFeedStore
 * getter or setter, so storage format and caching are whatever NewsFeedStore provides.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Event;

import java.util.List;
import java.util.Set;

final class PrimaryFeedStorage implements FeedStorage {

    @Override
    public final List<Event> getEvents() {
        return NewsFeedStore.getFeedbackEvents();
    }

    @Override
    public final Set<NewsEntryKey> getKeys() {
        return NewsFeedStore.getShownArticles();
    }

    @Override
    public final Set<ArticleKey> getPending() {
        // For this feed, the pending set is stored as the shown article groups.
        return NewsFeedStore.getShownArticleGroups();
    }

    @Override
    public final void setEvents(List<Event> events) {
        NewsFeedStore.setFeedbackEvents(events);
    }

    @Override
    public final void setKeys(Set<NewsEntryKey> ids) {
        NewsFeedStore.setShownArticles(ids);
    }

    @Override
    public final void setPending(Set<ArticleKey> ids) {
        NewsFeedStore.setShownArticleGroups(ids);
    }
}
