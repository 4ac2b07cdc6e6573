/*
 * Maps each FeedKind ordinal to a case number: MAIN_FEED is 1, BUZZWORD 2, TOPIC 3, and every
 * other kind 0. A NoSuchFieldError for a constant absent at run time is swallowed, leaving that
 * slot 0.
 */
package unnamed;

// Case numbers for switches over FeedKind.
final class FeedKindSwitchMap {
  static final int[] $SwitchMap$unnamed$FeedRequestType = new int[FeedKind.values().length];

  static {
    try {
      $SwitchMap$unnamed$FeedRequestType[FeedKind.MAIN_FEED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$unnamed$FeedRequestType[FeedKind.BUZZWORD.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$unnamed$FeedRequestType[FeedKind.TOPIC.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
}
