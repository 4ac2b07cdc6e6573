/*
 * Integer constants for the display modes, numbered 1 to 8, with values() listing them in numeric
 * order, so values()[0] is DEFAULT and values()[7] is FULL.
 */
package unnamed;

/**
 * How a screen's fragment is shown over the browser. Values start at 1.
 */
public final class FragmentMode {
    public static final int DEFAULT = 1;
    public static final int REPLACE = 2;
    public static final int ADD = 3;
    public static final int DIALOG = 4;
    public static final int PRIMARY = 5;
    public static final int SECONDARY = 6;
    public static final int OVERLAY = 7;
    public static final int FULL = 8;
    private static final int[] VALUES = new int[]{DEFAULT, REPLACE, ADD, DIALOG, PRIMARY, SECONDARY, OVERLAY, FULL};

    private FragmentMode() {
    }

    /**
     * Returns a copy, so changing it leaves VALUES intact.
     */
    public static int[] values() {
        return VALUES.clone();
    }
}
