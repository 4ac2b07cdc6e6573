package unnamed;

// Case numbers for switches over FeedRequestType.
final class FeedKindSwitchMap {
  static final int[] $SwitchMap$unnamed$FeedRequestType = new int[FeedRequestType.values().length];

  static {
    try {
      $SwitchMap$unnamed$FeedRequestType[FeedRequestType.MAIN_FEED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$unnamed$FeedRequestType[FeedRequestType.BUZZWORD.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$unnamed$FeedRequestType[FeedRequestType.TOPIC.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
}
