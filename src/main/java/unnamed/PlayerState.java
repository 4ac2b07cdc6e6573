package unnamed;

/**
 * States of the feed's video players (the YouTube card controller and the cached GIF/MP4 player).
 * They start at 1, since the switch tables index them as state - 1.
 */
public final class PlayerState {
    public static final int IDLE = 1;
    public static final int LOADING = 2;
    public static final int CACHED = 3;
    public static final int PREPARED = 4;
    public static final int LOADED = 5;
    public static final int PLAYING = 6;
    public static final int PAUSED = 7;
    public static final int ENDED = 8;
    public static final int ERROR = 9;
    public static final int RELEASED = 10;

    private PlayerState() {}
}
