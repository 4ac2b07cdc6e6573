/*
 * Event for the APP_STAY action that records when a stay started and how long it lasted, written
 * by Gson under the keys start_ts and duration; the no-argument form leaves both at 0.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.opera.android.dashboard.newsfeed.data.Event;

public class AppStayEvent extends Event {
    @Expose
    @SerializedName("duration")
    private long duration;
    @Expose
    @SerializedName("start_ts")
    private long startTimestamp;

    public AppStayEvent(long startTimestamp, long duration) {
        super(EventAction.APP_STAY);
        this.startTimestamp = startTimestamp;
        this.duration = duration;
    }

    public AppStayEvent() {
        super(EventAction.APP_STAY);
    }
}
