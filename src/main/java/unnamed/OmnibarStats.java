package unnamed;

import java.util.Map;

public final class OmnibarStats {
    @JsonKey(name = "usages")
    public int usages;
    @JsonKey(name = "suggestion_clicks")
    public int suggestionClicks;
    /**
     * Written as a map under JsonMap, and null until assigned.
     */
    @JsonMap(name = "search_engine_usages")
    public Map<String, Integer> searchEngineUsages;
}
