package unnamed;

/**
 * Holds one flag, which reads false until it is set.
 */
public class NewsBarConfig {
  @clb
  @cld(a = "supported")
  private boolean supported;

  public boolean isSupported() {
    return supported;
  }

  public void setSupported(boolean supported) {
    this.supported = supported;
  }
}
