/*
 * A read-only model of whether a recommendation happened and its count, mapped by SerializedName
 * without Expose.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class RecommendStatus {
  @SerializedName("has_recommended")
  private boolean hasRecommended;
  @SerializedName("recommend_count")
  private int recommendCount;

  public boolean isHasRecommended() {
    return hasRecommended;
  }

  public int getRecommendCount() {
    return recommendCount;
  }
}
