/*
 * Reports a load-more request with its request id and the network type at that moment.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Event;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class LoadMoreEvent extends Event {
    @Expose
    @SerializedName("request_id")
    private String requestId;

    @Expose
    @SerializedName("access_type")
    private String accessType;

    public LoadMoreEvent() {
        super(EventAction.LOAD_MORE);
    }

    public LoadMoreEvent(String requestId) {
        super(EventAction.LOAD_MORE);
        this.requestId = requestId;
        // Captured when the event is made; the network type's toString is what gets serialized.
        this.accessType = NewsFeedUtils.getNetworkType().toString();
    }
}
