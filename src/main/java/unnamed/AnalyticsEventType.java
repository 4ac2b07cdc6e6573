/*
 * Event types, each giving a key prefix made of a shared stem plus its suffix, so CLICK gives
 * "favorite_event_click_".
 */
package unnamed;

public enum AnalyticsEventType {
  CLICK("_click_");

  private final String suffix;

  AnalyticsEventType(String suffix) {
    this.suffix = suffix;
  }

  public final String getPrefix() {
    return "favorite_event" + suffix;
  }
}
