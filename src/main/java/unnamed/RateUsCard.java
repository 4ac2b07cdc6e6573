package unnamed;

/**
 * Four integer settings with no validation. Each reads 0 until it is set.
 */
public class RateUsCard {

  @clb
  @cld(a = "duration_days")
  private int durationDays;
  @clb
  @cld(a = "consumed")
  private int consumed;
  @clb
  @cld(a = "check_after_connected")
  private int checkAfterConnected;
  @clb
  @cld(a = "search")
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
