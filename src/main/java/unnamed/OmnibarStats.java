package unnamed;

import java.util.Map;
import com.google.gson.annotations.SerializedName;

public final class OmnibarStats {
    @SerializedName("usages")
    public int usages;
    @SerializedName("suggestion_clicks")
    public int suggestionClicks;
    /**
     * Written as a map under its SerializedName, and null until assigned.
     */
    @SerializedName("search_engine_usages")
    public Map<String, Integer> searchEngineUsages;
}
