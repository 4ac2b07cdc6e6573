/*
 * Captures List<Long> as a full generic type, so Gson produces Long elements, not other numbers.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class LongListSource extends TypeToken<List<Long>> {
  LongListSource(FeedPreferences prefs) {
    this.prefs = prefs;
  }

  private final FeedPreferences prefs;
}
