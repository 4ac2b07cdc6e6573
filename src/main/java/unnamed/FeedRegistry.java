/*
 * Holds a context, a LegacyDeviceCheck of its own, and a mutable map from FeedPageType to
 * FeedManager that starts empty.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

final class FeedRegistry {
  final Map<FeedPageType, FeedManager> sourcesByKind = new HashMap<>();
  final Context context;
  final LegacyDeviceCheck legacyCheck;

  public FeedRegistry(Context context) {
    this.context = context;
    this.legacyCheck = new LegacyDeviceCheck();
  }
}
