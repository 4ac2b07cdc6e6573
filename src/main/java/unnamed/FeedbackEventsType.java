/*
 * Supplies the ArrayList<Event> type to Gson when the stored video feedback events are read.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Event;

import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;

final class FeedbackEventsType extends TypeToken<ArrayList<Event>> {
   final FeedPreferences prefs;

   FeedbackEventsType(FeedPreferences prefs) {
      this.prefs = prefs;
   }
}
