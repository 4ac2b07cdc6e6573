package unnamed;

import java.util.Map;

public final class ItemClicksStats {

    /**
     * Written as a map under JsonMap, and null until assigned.
     */
    @JsonMap(name = "item_clicks")
    public Map<String, Integer> itemClicks;
}
