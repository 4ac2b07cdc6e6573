/*
 * Holds a default and a relative list position plus a consumed marker, mapped to JSON keys by
 * @SerializedName.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ListPosition {
    /**
     * Both positions are ints and read 0 when absent from the JSON.
     */
    @Expose
    @SerializedName("default_position")
    private int defaultPosition;

    @Expose
    @SerializedName("relative_position")
    private int relativePosition;

    /**
     * A string here, while ReadProgress keeps its consumed field as an int.
     */
    @Expose
    @SerializedName("consumed")
    private String consumed;

    public int getDefaultPosition() {
        return defaultPosition;
    }

    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
    }

    public int getRelativePosition() {
        return relativePosition;
    }

    public void setRelativePosition(int relativePosition) {
        this.relativePosition = relativePosition;
    }

    public String getConsumed() {
        return consumed;
    }

    public void setConsumed(String consumed) {
        this.consumed = consumed;
    }
}
