package unnamed;

/**
 * Immutable width and height pair; values are stored exactly as given.
 */
public class Dimensions2 {
  public final int width;
  public final int height;

  public Dimensions2(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
