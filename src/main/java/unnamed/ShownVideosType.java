/*
 * Supplies the Set<NewsEntryKey> type to Gson so stored shown videos read back as a typed set.
 */
package unnamed;

import java.util.Set;
import com.google.gson.reflect.TypeToken;

final class ShownVideosType extends TypeToken<Set<NewsEntryKey>> {
   final FeedPreferences prefs;

   ShownVideosType(FeedPreferences prefs) {
      this.prefs = prefs;
   }
}
