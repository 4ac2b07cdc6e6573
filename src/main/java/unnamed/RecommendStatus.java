package unnamed;

/**
 * Has no setters, so a new instance reports false and 0.
 */
public class RecommendStatus {
  @cld(a = "has_recommended")
  private boolean hasRecommended;
  @cld(a = "recommend_count")
  private int recommendCount;

  public boolean isHasRecommended() {
    return hasRecommended;
  }

  public int getRecommendCount() {
    return recommendCount;
  }
}
