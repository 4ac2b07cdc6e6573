/*
 * A Gson model that pairs a language with a country, with JSON round-tripping and a display label.
 * Equality and hash combine both parts, and a null part matches only null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.google.gson.Gson;

public class LocaleSetting {

  @Expose
  @SerializedName("language")
  protected Language language = null;
  @Expose
  @SerializedName("country")
  protected Country country = null;

  public Language getLanguage() {
    return language;
  }

  public Country getCountry() {
    return country;
  }

  /**
   * Each call builds a fresh default Gson instance.
   */
  public static LocaleSetting fromJson(String json) {
    return new Gson().fromJson(json, LocaleSetting.class);
  }

  public String toJson() {
    return new Gson().toJson(this, LocaleSetting.class);
  }

  /**
   * Returns the country name alone, or with the language name appended: country France and
   * language French with showLanguage true give "France - French". Country must be set, and
   * language too when it is requested.
   */
  public String getDisplayName(boolean showLanguage) {
    String displayName = country.toString();
    return showLanguage ? displayName + " - " + language.toString() : displayName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LocaleSetting)) return false;

    LocaleSetting that = (LocaleSetting) o;

    if (language != null ? !language.equals(that.language) : that.language != null) return false;
    return country != null ? country.equals(that.country) : that.country == null;

  }

  @Override
  public int hashCode() {
    // A null part counts as 0 in the 31-based combination, which matches how equals treats nulls.
    int result = language != null ? language.hashCode() : 0;
    result = 31 * result + (country != null ? country.hashCode() : 0);
    return result;
  }
}
