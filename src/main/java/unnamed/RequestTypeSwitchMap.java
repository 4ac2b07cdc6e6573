/*
 * Holds two case tables indexed by ordinal. FeedType MAIN_FEEDS_BIG, MAIN_FEEDS_SMALL and CATEGORY
 * map to 1 to 3. FeedLoadType REFRESH, PRELOAD and FEED_VIEW_SCROLL_IDLE map to 1 to 3, the types
 * FeedSectionLoader switches on. Unlisted constants stay 0, and each NoSuchFieldError is ignored.
 */
package unnamed;

// Case numbers for switches over FeedType and FeedLoadType.
final class RequestTypeSwitchMap {
  static final int[] $SwitchMap$unnamed$FeedType = new int[FeedType.values().length];
  static final int[] $SwitchMap$unnamed$FeedLoadType;

  static {
    try {
      $SwitchMap$unnamed$FeedType[FeedType.MAIN_FEEDS_BIG.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$unnamed$FeedType[FeedType.MAIN_FEEDS_SMALL.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$unnamed$FeedType[FeedType.CATEGORY.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$unnamed$FeedLoadType = new int[FeedLoadType.values().length];
    try {
      $SwitchMap$unnamed$FeedLoadType[FeedLoadType.REFRESH.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$unnamed$FeedLoadType[FeedLoadType.PRELOAD.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$unnamed$FeedLoadType[FeedLoadType.FEED_VIEW_SCROLL_IDLE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
}
