/*
 * A Gson model holding a single scroll_threshold integer, which is 0 when the JSON lacks it.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RecommendArticlesConfig {
  @Expose
  @SerializedName("scroll_threshold")
  private int scrollThreshold;

  public int getScrollThreshold() {
    return scrollThreshold;
  }

  public void setScrollThreshold(int scrollThreshold) {
    this.scrollThreshold = scrollThreshold;
  }
}
