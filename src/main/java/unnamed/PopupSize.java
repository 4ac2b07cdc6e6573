package unnamed;

/**
 * Immutable pair of an x offset, which is always 0, and a single size value.
 */
final class PopupSize
{
  public final int xOffset;
  public final int size;
  
  PopupSize(int size, byte b)
  {
    this(size);
  }
  
  private PopupSize(int size)
  {
    this.xOffset = 0;
    this.size = size;
  }
}
