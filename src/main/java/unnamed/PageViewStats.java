/*
 * Page view counts: the total is written as count, alongside turbo and wifi counts.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class PageViewStats {
    @SerializedName("count")
    public int totalCount;
    @SerializedName("turbo")
    public int turbo;
    @SerializedName("wifi")
    public int wifi;
}
