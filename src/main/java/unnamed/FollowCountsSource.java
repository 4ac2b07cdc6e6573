/*
 * Wraps FollowCounts in a Gson TypeToken, so it can be passed wherever a Type is expected.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

final class FollowCountsSource extends TypeToken<FollowCounts> {
  FollowCountsSource(FeedPreferences prefs) {
    this.prefs = prefs;
  }

  private final FeedPreferences prefs;
}
