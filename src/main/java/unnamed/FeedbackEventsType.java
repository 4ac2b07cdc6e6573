package unnamed;

import com.opera.android.dashboard.newsfeed.data.Event;

import java.util.ArrayList;

/**
 * Carries ArrayList<Event> for reading feedback_video_events; prefs is unused here.
 */
final class FeedbackEventsType extends cpj<ArrayList<Event>> {
   final FeedPreferences prefs;

   FeedbackEventsType(FeedPreferences prefs) {
      this.prefs = prefs;
   }
}
