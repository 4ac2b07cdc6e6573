/*
 * Tracking section: a unique count plus two name-to-count maps written under the short keys icpt
 * and vstd.
 */
package unnamed;

import java.util.Map;
import com.google.gson.annotations.SerializedName;

public final class TrackStats {
    @SerializedName("unique")
    public int unique;
    /**
     * Both maps are null until assigned.
     */
    @SerializedName("icpt")
    public Map<String, Integer> interceptedStats;
    @SerializedName("vstd")
    public Map<String, Integer> visitedStats;
}
