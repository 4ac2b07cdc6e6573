/*
 * Integer constants for two modes, FIRST (1) and SECOND (2); the class holds no state.
 */
package unnamed;

public final class ModeConstants {
    public static final int FIRST = 1;
    public static final int SECOND = 2;

    private static final int[] VALUES = new int[] { FIRST, SECOND };

    protected ModeConstants() {
    }
}
