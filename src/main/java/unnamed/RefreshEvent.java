package unnamed;

import com.opera.android.dashboard.newsfeed.data.Event;

/**
 * Client event reported on refresh.
 */
public class RefreshEvent extends Event {

  @clb
  @cld(a = "request_id")
  private String requestId;
  @clb
  @cld(a = "access_type")
  private String accessType;

  public RefreshEvent() {
    super(EventAction.REFRESH);
  }
  public RefreshEvent(String requestId) {
    super(EventAction.REFRESH);
    this.requestId = requestId;
    // The access type is captured when the event is built, not when it is sent.
    this.accessType = AppInfo2.getAccessType().toString();
  }
}
