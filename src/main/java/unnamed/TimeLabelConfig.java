/*
 * Holds one threshold for showing time labels, mapped from time_label_show_threshold; it is 0 when
 * absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TimeLabelConfig {

    @Expose
    @SerializedName("time_label_show_threshold")
    private int timeLabelShowThreshold;

    public int getTimeLabelShowThreshold() {
        return timeLabelShowThreshold;
    }

    public void setTimeLabelShowThreshold(int timeLabelShowThreshold) {
        this.timeLabelShowThreshold = timeLabelShowThreshold;
    }
}
