/*
 * Counters for home-screen additions and exit clicks as ints, plus a compressed-video delta as a
 * long.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class MiscStats {
    @SerializedName("add_to_home_screen_usages")
    public int addToHomeScreenUsages;
    @SerializedName("exit_clicks")
    public int exitClicks;
    @SerializedName("compressed_videos_delta")
    public long compressedVideosDelta;
}
