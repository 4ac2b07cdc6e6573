package unnamed;

/**
 * Int constants for the two display modes.
 */
@SuppressWarnings("WeakerAccess")
public final class DisplayModeConstants {

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    private DisplayModeConstants(){

    }
    /**
     * Holds MODE_ONE and MODE_TWO in that order.
     */
    private static final int[] modes ={MODE_ONE,MODE_TWO};
}
