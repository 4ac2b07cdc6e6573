/*
 * Captures List<LocaleSetting> as a full generic type, so Gson can rebuild the list with its
 * element type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class LocaleSettingListSource extends TypeToken<List<LocaleSetting>> {
  LocaleSettingListSource(FeedPreferences prefs) {
    this.prefs = prefs;
  }

  private final FeedPreferences prefs;
}
