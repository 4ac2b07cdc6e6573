/*
 * A mutable holder of a load type, an index that starts at 0 and an extras map that starts empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class CacheKeyBuilder {
  public int index;
  public final FeedLoadType key;
  public Map<String, String> extras;

  public CacheKeyBuilder(FeedLoadType key) {
    this.key = key;
    extras = new HashMap<>();
  }
}
