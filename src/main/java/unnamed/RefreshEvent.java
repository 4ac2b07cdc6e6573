/*
 * A refresh report event that carries a request id and the network type as text.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Event;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Client event reported on refresh.
 */
public class RefreshEvent extends Event {

  @Expose
  @SerializedName("request_id")
  private String requestId;
  @Expose
  @SerializedName("access_type")
  private String accessType;

  public RefreshEvent() {
    super(EventAction.REFRESH);
  }
  /**
   * The network type is captured once, when the event is built; the no-arg constructor leaves both
   * fields null.
   */
  public RefreshEvent(String requestId) {
    super(EventAction.REFRESH);
    this.requestId = requestId;
    this.accessType = NewsFeedUtils.getNetworkType().toString();
  }
}
