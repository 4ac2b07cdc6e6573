package unnamed;

/**
 * Maps item.position - 1 to the insert mode used in FeedCardAdapter.insertItem. Unset slots stay 0,
 * and an item with that mode is not inserted.
 */
final class InsertModeMap
{
  static final int[] translate = new int[ItemType.values().length];
  
  static
  {
    // Each slot is guarded separately, so a constant missing at runtime leaves only that slot at
    // 0.
    try
    {
      translate[ItemType.CATEGORY - 1] = 1;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      translate[ItemType.ARTICLE - 1] = 2;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      translate[ItemType.REPLACE - 1] = 3;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      translate[ItemType.REMOVE - 1] = 4;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      translate[ItemType.FOLDING_SET - 1] = 5;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      translate[ItemType.HEADLINE - 1] = 6;
    }
    catch (NoSuchFieldError e) {}
  }
}
