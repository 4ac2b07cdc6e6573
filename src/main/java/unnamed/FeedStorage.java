/*
 * Persistence contract for one feed's state: its event list, its set of shown-entry keys and its
 * set of pending article keys, each with a getter and a setter.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Event;

import java.util.List;
import java.util.Set;

interface FeedStorage {

    List<Event> getEvents();

    void setEvents(List<Event> events);

    void setKeys(Set<NewsEntryKey> newsEntryIds);

    Set<NewsEntryKey> getKeys();

    void setPending(Set<ArticleKey> articleKeys);

    Set<ArticleKey> getPending();
}
