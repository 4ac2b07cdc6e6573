/*
 * Captures Map<String, Long> as a full generic type, so Gson keeps string keys and long values.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class LongMapSource extends TypeToken<Map<String, Long>> {
  LongMapSource(FeedPreferences prefs) {
    this.prefs = prefs;
  }

  private final FeedPreferences prefs;
}
