package unnamed;

// Case numbers for switches over FeedType2.
final class FeedKindSwitchMap {
  static final int[] $SwitchMap$unnamed$FeedRequestType = new int[FeedType2.values().length];

  static {
    try {
      $SwitchMap$unnamed$FeedRequestType[FeedType2.MAIN_FEED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$unnamed$FeedRequestType[FeedType2.BUZZWORD.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$unnamed$FeedRequestType[FeedType2.TOPIC.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
}
