/*
 * Supplies the Set<ArticleKey> type to Gson so stored video groups read back as a typed set.
 */
package unnamed;

import java.util.Set;
import com.google.gson.reflect.TypeToken;

final class ShownVideoGroupsType extends TypeToken<Set<ArticleKey>> {
   final FeedPreferences prefs;

   ShownVideoGroupsType(FeedPreferences prefs) {
      this.prefs = prefs;
   }
}
