/*
 * Logout request body that adds the "fid" and "sid" JSON fields to the base account type and
 * device id.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class LogoutRequest extends AccountRequestBase {
    @SerializedName("fid")
    private String feedId;
    @SerializedName("sid")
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
