package unnamed;

/**
 * Session section. duration and timeSinceLastSession are longs.
 */
public final class SessionStats {
    @JsonKey(name = "count")
    public int count;
    @JsonKey(name = "duration")
    public long duration;
    @JsonKey(name = "has_been_on_wifi")
    public boolean hasBeenOnWifi;
    @JsonKey(name = "time_since_last_session")
    public long timeSinceLastSession;
}
