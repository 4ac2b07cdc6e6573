package unnamed;

/**
 * Adds feed and session ids to the shared type and device id fields.
 */
public class LogoutRequest extends AccountRequestBase {
    @cld(a = "fid")
    private String feedId;
    @cld(a = "sid")
    private String sessionId;

    public String getFeedId() {
        return this.feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
