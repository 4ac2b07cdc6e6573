/*
 * Session section: count, duration, whether Wi-Fi was seen, and time since the last session; all
 * primitives, so all are always written.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class SessionStats {
    @SerializedName("count")
    public int count;
    @SerializedName("duration")
    public long duration;
    @SerializedName("has_been_on_wifi")
    public boolean hasBeenOnWifi;
    @SerializedName("time_since_last_session")
    public long timeSinceLastSession;
}
