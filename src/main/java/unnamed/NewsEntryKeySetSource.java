/*
 * Captures Set<NewsEntryKey> as a full generic type, so Gson can rebuild the set with its element
 * type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

final class NewsEntryKeySetSource extends TypeToken<Set<NewsEntryKey>> {
  NewsEntryKeySetSource(FeedPreferences prefs) {
    this.prefs = prefs;
  }

  private final FeedPreferences prefs;
}
