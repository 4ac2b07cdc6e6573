/*
 * Highest opened tab and private tab counts for the report, both 0 until set.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class TabManagerStats {

    @SerializedName("max_opened_tabs")
    public int maxOpenedTabs;
    @SerializedName("max_opened_private_tabs")
    public int maxOpenedPrivateTabs;
}
