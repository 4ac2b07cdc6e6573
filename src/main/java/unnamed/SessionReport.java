/*
 * Wraps the device info sent as session_params; the empty constructor leaves it null until set.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Session event report
 */
public class SessionReport {

    @Expose
    @SerializedName("session_params")
    private NewsDeviceInfo sessionParams;

    public SessionReport() {

    }

    /**
     * Stores the given object by reference.
     */
    public SessionReport(NewsDeviceInfo sessionParams) {
        this.sessionParams = sessionParams;
    }

    public NewsDeviceInfo getSessionParams() {
        return sessionParams;
    }

    public void setSessionParams(NewsDeviceInfo sessionParams) {
        this.sessionParams = sessionParams;
    }
}
