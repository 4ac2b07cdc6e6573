package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Session event report
 */
public class SessionReport {

    @Expose
    @SerializedName("session_params")
    private DeviceInfo2 sessionParams;

    /**
     * Leaves sessionParams null.
     */
    public SessionReport() {

    }

    /**
     * Keeps the given object without copying it.
     */
    public SessionReport(DeviceInfo2 sessionParams) {
        this.sessionParams = sessionParams;
    }

    public DeviceInfo2 getSessionParams() {
        return sessionParams;
    }

    public void setSessionParams(DeviceInfo2 sessionParams) {
        this.sessionParams = sessionParams;
    }
}
