/*
 * A deprecated Gson model of a type, code and name triple, read and written through plain
 * accessors.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

@Deprecated
public class CodeEntry {

  @Expose
  @SerializedName("type")
  private String type;
  @Expose
  @SerializedName("code")
  private String code;
  @Expose
  @SerializedName("name")
  private String name;

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * The only constructor takes all three values and stores them as given.
   */
  public CodeEntry(String type, String code, String name) {
    this.type = type;
    this.code = code;
    this.name = name;
  }
}
