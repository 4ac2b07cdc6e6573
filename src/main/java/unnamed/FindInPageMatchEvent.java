package unnamed;

/**
 * Immutable width and height pair; values are stored exactly as given.
 */
public class FindInPageMatchEvent {
  public final int width;
  public final int height;

  public FindInPageMatchEvent(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
