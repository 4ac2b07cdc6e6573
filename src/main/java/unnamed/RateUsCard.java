/*
 * A Gson model of four integer settings for the rate-us card, read from duration_days, consumed,
 * check_after_connected and search. Each is 0 when the JSON lacks it, and the setters store values
 * as given with no range check.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RateUsCard {

  @Expose
  @SerializedName("duration_days")
  private int durationDays;
  @Expose
  @SerializedName("consumed")
  private int consumed;
  @Expose
  @SerializedName("check_after_connected")
  private int checkAfterConnected;
  @Expose
  @SerializedName("search")
  private int search;

  public int getDurationDays() {
    return durationDays;
  }

  public void setDurationDays(int durationDays) {
    this.durationDays = durationDays;
  }

  public int getConsumed() {
    return consumed;
  }

  public void setConsumed(int consumed) {
    this.consumed = consumed;
  }

  public int getCheckAfterConnected() {
    return checkAfterConnected;
  }

  public void setCheckAfterConnected(int checkAfterConnected) {
    this.checkAfterConnected = checkAfterConnected;
  }

  public int getSearch() {
    return search;
  }

  public void setSearch(int search) {
    this.search = search;
  }
}
