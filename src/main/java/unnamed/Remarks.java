package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A class with a single field {@code remarks}.
 */
public class Remarks {
  @SerializedName("remarks")
  private String remarks;

  /**
   * Leaves remarks null.
   */
  public Remarks() {
  }

  public Remarks(String remarks) {
    this.remarks = remarks;
  }

  public String getRemarks() {
    return remarks;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }
}
