/*
 * Holds reading positions, one for the first time and one for after, plus a consumed count; all
 * are ints and read 0 when missing.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ReadProgress {
    @Expose
    @SerializedName("first_time_position")
    private int firstTimePosition;
    @Expose
    @SerializedName("after_first_time_position")
    private int afterFirstTimePosition;
    /**
     * An int here, where ListPosition keeps its consumed field as a string.
     */
    @Expose
    @SerializedName("consumed")
    private int consumed;

    public int getConsumed() {
        return consumed;
    }

    public void setConsumed(int consumed) {
        this.consumed = consumed;
    }

    public int getFirstTimePosition() {
        return firstTimePosition;
    }

    public void setFirstTimePosition(int firstTimePosition) {
        this.firstTimePosition = firstTimePosition;
    }

    public int getAfterFirstTimePosition() {
        return afterFirstTimePosition;
    }

    public void setAfterFirstTimePosition(int afterFirstTimePosition) {
        this.afterFirstTimePosition = afterFirstTimePosition;
    }
}
