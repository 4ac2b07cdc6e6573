package unnamed;

/**
 * Counters for the misc section. The videos field is a long, unlike the int counters.
 */
public final class MiscStats {
    @JsonKey(name = "add_to_home_screen_usages")
    public int addToHomeScreenUsages;
    @JsonKey(name = "exit_clicks")
    public int exitClicks;
    @JsonKey(name = "compressed_videos_delta")
    public long compressedVideosDelta;
}
