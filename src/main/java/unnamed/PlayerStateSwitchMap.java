package unnamed;

/**
 * Maps a player state (index state - 1) to the case of FeedVideoLayout.onClick: 1 pause a running
 * video, 2 resume a paused one, 3 load again; 0 for the rest.
 */
public final class PlayerStateSwitchMap {
    public static final int[] ordinals = new int[PlayerState.RELEASED];

    static {
        ordinals[PlayerState.PREPARED - 1] = 1;
        ordinals[PlayerState.PLAYING - 1] = 1;
        ordinals[PlayerState.PAUSED - 1] = 2;
        ordinals[PlayerState.IDLE - 1] = 3;
        ordinals[PlayerState.ERROR - 1] = 3;
    }

    private PlayerStateSwitchMap() {}
}
