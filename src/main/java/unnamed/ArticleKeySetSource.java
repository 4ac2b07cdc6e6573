/*
 * Captures Set<ArticleKey> as a full generic type, so Gson can rebuild the set with its element
 * type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

final class ArticleKeySetSource extends TypeToken<Set<ArticleKey>> {
  ArticleKeySetSource(FeedPreferences prefs) {
    this.prefs = prefs;
  }

  private final FeedPreferences prefs;
}
