package unnamed;

import java.util.Map;

public final class TrackStats {
    @JsonKey(name = "unique")
    public int unique;
    /**
     * Both maps are written with compact = true, and both are null until assigned.
     */
    @JsonMap(name = "icpt", compact = true)
    public Map<String, Integer> interceptedStats;
    @JsonMap(name = "vstd", compact = true)
    public Map<String, Integer> visitedStats;
}
