/*
 * Captures ArrayList<FreshnessRule> as a full generic type, so Gson can rebuild the list with its
 * element type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class FreshnessRuleListSource extends TypeToken<ArrayList<FreshnessRule>> {
  FreshnessRuleListSource(FeedPreferences prefs) {
    this.prefs = prefs;
  }

  private final FeedPreferences prefs;
}
