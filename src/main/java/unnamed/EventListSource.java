/*
 * Captures ArrayList<Event> as a full generic type, so Gson can rebuild a typed list of events.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Event;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class EventListSource extends TypeToken<ArrayList<Event>> {
  EventListSource(FeedPreferences prefs) {
    this.prefs = prefs;
  }

  private final FeedPreferences prefs;
}
