package unnamed;

/**
 * Single threshold with no range check. It reads 0 until set.
 */
public class RecommendArticlesConfig {
  @clb
  @cld(a = "scroll_threshold")
  private int scrollThreshold;

  public int getScrollThreshold() {
    return scrollThreshold;
  }

  public void setScrollThreshold(int scrollThreshold) {
    this.scrollThreshold = scrollThreshold;
  }
}
