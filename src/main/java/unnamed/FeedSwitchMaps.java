/*
 * Two lookup tables turn a FeedKind or FeedLoadType ordinal into a small case number: FeedKind
 * constants map to 1 through 11, and five FeedLoadType constants map to 1 through 5. Each table is
 * sized to its enum's full constant count. Any constant not assigned, such as
 * FEED_VIEW_SCROLL_IDLE or FEED_VIEW_ACTIVATE, reads 0. The static block fills both tables once,
 * when the class is initialised.
 */
package unnamed;

public final class FeedSwitchMaps
{
  public static final int[] $SwitchMap$unnamed$FeedKind = new int[FeedKind.values().length];
  public static final int[] $SwitchMap$unnamed$FeedLoadType;
  
  static
  {
    try
    {
      // Each assignment has its own catch of NoSuchFieldError, so a constant absent at run time
      // only leaves its slot at 0 while the others are still filled.
      $SwitchMap$unnamed$FeedKind[FeedKind.TOPIC.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$unnamed$FeedKind[FeedKind.BUZZWORD.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$unnamed$FeedKind[FeedKind.TRENDING.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$unnamed$FeedKind[FeedKind.VIDEO.ordinal()] = 4;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$unnamed$FeedKind[FeedKind.TOP_NEWS.ordinal()] = 5;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$unnamed$FeedKind[FeedKind.CIRCLE.ordinal()] = 6;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$unnamed$FeedKind[FeedKind.SOCIAL_LATEST.ordinal()] = 7;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$unnamed$FeedKind[FeedKind.SOCIAL_TOP.ordinal()] = 8;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$unnamed$FeedKind[FeedKind.RECOMMEND.ordinal()] = 9;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$unnamed$FeedKind[FeedKind.MAIN_FEED.ordinal()] = 10;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$unnamed$FeedKind[FeedKind.FRIENDS_OF_FRIENDS.ordinal()] = 11;
    }
    catch (NoSuchFieldError e) {}
    // Assigned here rather than at the declaration, so it is filled after every category entry.
    // ArticleRepository's cases: 3 is the "load_more" request (LOADING_MORE), 5 the "refresh" one.
    $SwitchMap$unnamed$FeedLoadType = new int[FeedLoadType.values().length];
    try
    {
      // These numbers are case labels, not ordinals: REFRESH maps to 5 while RELOAD maps to 1.
      $SwitchMap$unnamed$FeedLoadType[FeedLoadType.REFRESH.ordinal()] = 5;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$unnamed$FeedLoadType[FeedLoadType.LOADING_MORE.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$unnamed$FeedLoadType[FeedLoadType.LOAD_MORE_HISTORY.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$unnamed$FeedLoadType[FeedLoadType.PRELOAD.ordinal()] = 4;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$unnamed$FeedLoadType[FeedLoadType.RELOAD.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {}
  }
}
