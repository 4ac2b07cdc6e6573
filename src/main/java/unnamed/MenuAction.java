/*
 * Int constants name the bottom bar's button actions, numbered 1 to 15 in declaration order, and
 * values() lists them in that order.
 */
package unnamed;

/**
 * The actions of the bottom bar's buttons, as MenuActionHandler runs them. Values start at 1.
 */
public final class MenuAction {
    public static final int NONE = 1;
    public static final int BACK = 2;
    public static final int NEW_TAB = 3;
    public static final int FORWARD = 4;
    public static final int NEW_PRIVATE_TAB = 5;
    public static final int SHARE = 6;
    public static final int RELOAD = 7;
    public static final int STOP = 8;
    public static final int EXPAND_MENU = 9;
    public static final int SETTINGS = 10;
    public static final int HOME = 11;
    public static final int SEARCH = 12;
    public static final int TAB_MANAGER = 13;
    public static final int FULL_SCREEN = 14;
    public static final int EXIT_FULL_SCREEN = 15;
    /**
     * Kept in the same order as the constants, so index i holds the value i + 1.
     */
    private static final int[] VALUES = new int[]{NONE, BACK, NEW_TAB, FORWARD, NEW_PRIVATE_TAB, SHARE, RELOAD, STOP, EXPAND_MENU, SETTINGS, HOME, SEARCH, TAB_MANAGER, FULL_SCREEN, EXIT_FULL_SCREEN};

    private MenuAction() {
    }

    public static int[] values() {
        // A copy is returned so callers cannot change the shared array.
        return VALUES.clone();
    }
}
