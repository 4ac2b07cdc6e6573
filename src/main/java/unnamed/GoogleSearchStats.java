/*
 * Two search counters, linked and unlinked, written as a nested object inside SearchStats.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class GoogleSearchStats {
    @SerializedName("linked")
    public int linked;
    @SerializedName("unlinked")
    public int unlinked;

    GoogleSearchStats() {
    }
}
