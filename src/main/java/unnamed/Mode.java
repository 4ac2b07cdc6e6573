/*
 * Constants for the bar's focus mode, which the button controllers compare against focusState.
 */
package unnamed;

// Int-based enumeration; values start at 1.
public final class Mode {

    public static final int MODE_INACTIVE = 1;

    public static final int MODE_ACTIVE = 2;

    private static final int[] VALUES = new int[]{MODE_INACTIVE, MODE_ACTIVE};

    protected Mode() {
    }
}
