package unnamed;

/**
 * Maps a player state (index state - 1) to the case of FeedVideoLayout.onStateChanged: 1 loading,
 * 2 paused, 3 failed, 4 prepared, 5 playing; 0 for the rest.
 */
public final class StateSwitchMap {
    public static final int[] ordinals = new int[PlayerState.RELEASED];

    static {
        ordinals[PlayerState.LOADING - 1] = 1;
        ordinals[PlayerState.PAUSED - 1] = 2;
        ordinals[PlayerState.ERROR - 1] = 3;
        ordinals[PlayerState.PREPARED - 1] = 4;
        ordinals[PlayerState.PLAYING - 1] = 5;
    }

    private StateSwitchMap() {}
}
