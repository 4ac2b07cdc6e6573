/*
 * A Gson model of two thresholds for related articles, an integer duration_threshold and a float
 * percent_threshold. Both are 0 when absent from the JSON, and the setters store values with no
 * check.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RelatedArticlesConfig {
  @Expose
  @SerializedName("duration_threshold")
  private int durationThreshold;
  @Expose
  @SerializedName("percent_threshold")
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
