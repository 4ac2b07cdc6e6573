/*
 * Gives MainFeeds case 1 and Category case 2 by ordinal. Each assignment ignores NoSuchFieldError,
 * leaving 0 for any constant absent at run time.
 */
package unnamed;

// Case numbers for switches over FeedPageType.
final class FeedPageTypeSwitchMap {
  static final int[] $SwitchMap$unnamed$FeedPageType = new int[FeedPageType.values().length];

  static {
    try {
      $SwitchMap$unnamed$FeedPageType[FeedPageType.MainFeeds.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$unnamed$FeedPageType[FeedPageType.Category.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
  }
}
