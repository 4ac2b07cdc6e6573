/*
 * Opens the private shared preferences file named "dashboard" through the preferences' context, on
 * every create() call.
 */
package unnamed;

import android.content.Context;

final class PreferencesSource implements ObjectFactory {
  PreferencesSource(FeedPreferences prefs) {
    this.prefs = prefs;
  }

  @Override
  public final Object create() {
    return prefs.context.getSharedPreferences("dashboard", Context.MODE_PRIVATE);
  }

  private final FeedPreferences prefs;
}
