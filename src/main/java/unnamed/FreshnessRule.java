/*
 * Pairs an hour value with a count, the element type of the freshness rule list.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class FreshnessRule {
    @Expose
    @SerializedName("hour")
    public int hour;

    @Expose
    @SerializedName("count")
    public int count;

    public FreshnessRule(int hour, int count) {
        this.hour = hour;
        this.count = count;
    }
}
