package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CountryConfig {

  @clb
  @cld(a = "version")
  private String version;
  @clb
  @cld(a = "countries")
  private List<LocaleSetting> countries = new ArrayList<>();

  public String getVersion() {
    return version;
  }

  /**
   * Returns the live list, which defaults to empty rather than null.
   */
  public List<LocaleSetting> getCountries() {
    return countries;
  }
}
