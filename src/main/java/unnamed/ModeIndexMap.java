package unnamed;

/**
 * Maps each {@link LoadState} bar mode to its case in ActionBar.setBarMode; other values stay 0.
 */
public final class ModeIndexMap {
    /**
     * Indexed by value minus one.
     */
    public static final int[] ORDINALS = new int[LoadState.values().length];

    static {
        ORDINALS[LoadState.DEFAULT - 1] = 1;
        ORDINALS[LoadState.FIND_IN_PAGE - 1] = 2;
        ORDINALS[LoadState.COLLAPSED - 1] = 4;
    }
}
