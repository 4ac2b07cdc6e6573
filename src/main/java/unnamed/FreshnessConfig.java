/*
 * Holds feed freshness settings read from JSON: a freshness value, load-more and history counts,
 * and a list of hour/count rules.
 */
package unnamed;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class FreshnessConfig {
    /**
     * A JSON array in the same hour/count shape as FreshnessRule, with five entries: hours 0, 1,
     * 2, 6 and 24 paired with counts 0 to 4.
     */
    public static final String DEFAULT_FRESHNESS_JSON = "[{\"hour\":0, \"count\":0}, {\"hour\":1, \"count\":1}, {\"hour\":2, \"count\":2}," +
        "{\"hour\":6, \"count\":3}, {\"hour\":24, \"count\":4}]";

    @Expose
    @SerializedName("freshness")
    private int freshness;

    @Expose
    @SerializedName("load_more_count")
    private int loadMoreCount;

    @Expose
    @SerializedName("history_count")
    private int historyCount;

    /**
     * Stays null when the JSON lacks request_more_configs; this class applies no default.
     */
    @Expose
    @SerializedName("request_more_configs")
    private List<FreshnessRule> requestMoreConfigs;

    public List<FreshnessRule> getRequestMoreConfigs() {
        return requestMoreConfigs;
    }

    public void setRequestMoreConfigs(List<FreshnessRule> requestMoreConfigs) {
        this.requestMoreConfigs = requestMoreConfigs;
    }

    public int getFreshness() {
        return freshness;
    }

    public void setFreshness(int freshness) {
        this.freshness = freshness;
    }

    public int getLoadMoreCount() {
        return loadMoreCount;
    }

    public void setLoadMoreCount(int loadMoreCount) {
        this.loadMoreCount = loadMoreCount;
    }

    public int getHistoryCount() {
        return historyCount;
    }

    public void setHistoryCount(int historyCount) {
        this.historyCount = historyCount;
    }
}
