/*
 * A Gson model of a language code and display name; identity rests on the code alone, while
 * toString gives the name for display.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Language {
  @Expose
  @SerializedName("code")
  private String code;
  @Expose
  @SerializedName("name")
  private String name;

  public String getCode() {
    return code;
  }

  @Override
  public String toString() {
    return name;
  }

  /**
   * Two languages with the same code are equal even if their names differ; code must be non-null
   * for equals and hashCode.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Language language = (Language) o;

    return code.equals(language.code);

  }

  @Override
  public int hashCode() {
    return code.hashCode();
  }
}
