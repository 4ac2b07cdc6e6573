package unnamed;

import java.util.Map;

/**
 * Carries Map<String, String> for reading experiments; prefs is unused here.
 */
final class ExperimentsType extends cpj<Map<String, String>> {
   final FeedPreferences prefs;

   ExperimentsType(FeedPreferences prefs) {
      this.prefs = prefs;
   }
}
