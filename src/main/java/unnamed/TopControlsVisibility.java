package unnamed;

/**
 * Which top-controls moves a tab allows: HIDDEN only hides, SHOWN only shows, BOTH does both.
 * Values start at 1.
 */
public final class TopControlsVisibility {
    public static final int HIDDEN = 1;
    public static final int SHOWN = 2;
    public static final int BOTH = 3;
    private static final int[] VALUES = new int[]{HIDDEN, SHOWN, BOTH};

    private TopControlsVisibility() {
    }

    public static int[] values() {
        return VALUES.clone();
    }
}
