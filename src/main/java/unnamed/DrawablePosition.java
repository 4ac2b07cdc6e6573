package unnamed;

/**
 * Where a compound drawable sits on a text view, in the order TextView.getCompoundDrawables
 * returns them. Values start at 1.
 */
public final class DrawablePosition {
    public static final int LEFT = 1;
    public static final int TOP = 2;
    public static final int RIGHT = 3;
    public static final int BOTTOM = 4;
    private static final int[] VALUES = {LEFT, TOP, RIGHT, BOTTOM};

    private DrawablePosition() {
    }

    public static int[] values() {
        return VALUES.clone();
    }
}
