package unnamed;

import java.util.Map;
import com.google.gson.annotations.SerializedName;

public final class ItemClicksStats {

    /**
     * Written as a map under its SerializedName, and null until assigned.
     */
    @SerializedName("item_clicks")
    public Map<String, Integer> itemClicks;
}
