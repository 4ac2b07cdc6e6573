/*
 * Supplies the List<Intent> type to Gson so that stored notifications read and write as a typed
 * list.
 */
package unnamed;

import android.content.Intent;

import java.util.List;
import com.google.gson.reflect.TypeToken;

final class AppboyIntentsType extends TypeToken<List<Intent>> {
   final FeedPreferences prefs;

   AppboyIntentsType(FeedPreferences prefs) {
      this.prefs = prefs;
   }
}
