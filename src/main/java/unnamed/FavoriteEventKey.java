package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Matches the snippet of information we use in the log event key with them
 * categorized by {@link AnalyticsEventType}.
 */
public final class FavoriteEventKey {
  public final AnalyticsEventType type;
  public final String key;

  public FavoriteEventKey(FavoriteItem item, AnalyticsEventType type) {
    this.type = type;
    // Types are tested in this order; partner content is keyed by the host of its name, other
    // NativeFavoriteItem by "user".
    this.key = item instanceof FavoriteItem3 ? "synced" :
               item instanceof NativeFavoriteItem ?
                  ((NativeFavoriteItem) item).isPartnerContent() ?
                      UrlUtils.getUriHost(item.getName()) : "user" :
               item instanceof FavoriteFolder ? "folder" :
               "other";
  }

  public FavoriteEventKey(String key, AnalyticsEventType type) {
    this.type = type;
    this.key = key;
  }

  /**
   * Every type gets a map, even an empty one; keys matching no prefix are dropped.
   * "favorite_event_click_user"=5 lands as CLICK -> {"user": 5}.
   */
  public static Map<AnalyticsEventType, Map<String, Integer>> groupByType(Map<String, Integer> in) {
    Map<AnalyticsEventType, Map<String, Integer>> ret = new HashMap<>();
    for (AnalyticsEventType type: AnalyticsEventType.values()) {
      ret.put(type, new HashMap<String, Integer>());
    }
    for (Map.Entry<String, Integer> entry: in.entrySet()) {
      FavoriteEventKey eventKey = parseKey(entry.getKey());
      if (eventKey != null) {
        ret.get(eventKey.type).put(eventKey.key, entry.getValue());
      }
    }
    return ret;
  }

  private static FavoriteEventKey parseKey(String key) {
    // Null or empty keys give null.
    if (!TextUtils.isEmpty(key)) {
      for (AnalyticsEventType type : AnalyticsEventType.values()) {
        String prefix = type.getPrefix();
        if (key.startsWith(prefix)) {
          // replace strips every occurrence of the prefix, not only the leading one.
          return new FavoriteEventKey(key.replace(prefix, ""), type);
        }
      }
    }
    return null;
  }
}
