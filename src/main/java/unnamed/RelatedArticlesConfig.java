package unnamed;

/**
 * Both thresholds are stored as given, with no range checks, and read 0 until set.
 */
public class RelatedArticlesConfig {
  @clb
  @cld(a = "duration_threshold")
  private int durationThreshold;
  @clb
  @cld(a = "percent_threshold")
  private float percentThreshold;

  public int getDurationThreshold() {
    return durationThreshold;
  }

  public void setDurationThreshold(int durationThreshold) {
    this.durationThreshold = durationThreshold;
  }

  public float getPercentThreshold() {
    return percentThreshold;
  }

  public void setPercentThreshold(float percentThreshold) {
    this.percentThreshold = percentThreshold;
  }
}
