/*
 * Captures ArrayList<Event> as a full generic type, so Gson can return events rather than untyped
 * maps.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Event;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class EventQueueSource extends TypeToken<ArrayList<Event>> {
  EventQueueSource(FeedPreferences prefs) {
    this.prefs = prefs;
  }

  private final FeedPreferences prefs;
}
