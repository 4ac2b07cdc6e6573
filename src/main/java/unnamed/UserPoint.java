/*
 * A model that pairs a uid string with an integer point count, mapped by SerializedName without
 * Expose.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class UserPoint {
  @SerializedName("uid")
  private String uid;

  @SerializedName("point")
  private int point;

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public int getPoint() {
    return point;
  }

  public void setPoint(int point) {
    this.point = point;
  }
}
