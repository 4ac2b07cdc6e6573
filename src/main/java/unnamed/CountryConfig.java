/*
 * A Gson model of a version string and a list of locale settings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class CountryConfig {

  @Expose
  @SerializedName("version")
  private String version;
  /**
   * The list starts empty, so JSON without a countries key yields an empty list rather than null.
   */
  @Expose
  @SerializedName("countries")
  private List<LocaleSetting> countries = new ArrayList<>();

  public String getVersion() {
    return version;
  }

  public List<LocaleSetting> getCountries() {
    return countries;
  }
}
