/*
 * An immutable key for one cached feed load, made of a load type and an index, with an extras map
 * that is never left null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class CacheKey {
  public final FeedLoadType key;
  public final int index;
  public final Map<String, String> extras;

  public CacheKey(FeedLoadType key, int index, Map<String, String> extras, byte marker) {
    this(key, index, extras);
  }

  private CacheKey(FeedLoadType key, int index, Map<String, String> extras) {
    this.key = key;
    this.index = index;
    // A null extras argument becomes a new empty HashMap.
    this.extras = extras != null ? extras : new HashMap<String, String>();
  }

  /**
   * The key gets index 0 and empty extras.
   */
  public static CacheKey of(FeedLoadType key) {
    return new CacheKey(key, 0, null);
  }

  /**
   * Equality and hash use only key and index, so keys that differ only in extras are equal; key
   * must be non-null for both methods.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == null || getClass() != o.getClass()) return false;
    CacheKey other = (CacheKey) o;

    return other.key.equals(key) && other.index == index;
  }

  @Override
  public final int hashCode() {
    int result = key.hashCode();
    result = 31 * result + index;
    return result;
  }
}
