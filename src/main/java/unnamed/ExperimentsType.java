/*
 * Supplies the Map<String, String> type to Gson so that getExperiments reads experiments as a
 * string map.
 */
package unnamed;

import java.util.Map;
import com.google.gson.reflect.TypeToken;

final class ExperimentsType extends TypeToken<Map<String, String>> {
   final FeedPreferences prefs;

   ExperimentsType(FeedPreferences prefs) {
      this.prefs = prefs;
   }
}
