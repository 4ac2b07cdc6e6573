/*
 * A Gson model with a single supported flag, which is false when the JSON lacks it.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class NewsBarConfig {
  @Expose
  @SerializedName("supported")
  private boolean supported;

  public boolean isSupported() {
    return supported;
  }

  public void setSupported(boolean supported) {
    this.supported = supported;
  }
}
