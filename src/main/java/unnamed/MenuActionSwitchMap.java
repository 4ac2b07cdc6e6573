/*
 * Builds the lookup from menu action values to MenuActionHandler case numbers when the class
 * loads.
 */
package unnamed;

/**
 * Maps each {@link MenuAction} value to its case in {@link MenuActionHandler}.
 */
public final class MenuActionSwitchMap {
    /**
     * Indexed by action value minus one; a slot never filled stays 0, which matches no case in
     * MenuActionHandler.
     */
    static final int[] positions = new int[MenuAction.values().length];

    static {
        // Each assignment has its own try, so a constant missing at runtime leaves only that slot
        // at 0 instead of stopping the class from loading.
        try {
            positions[MenuAction.NONE - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            positions[MenuAction.BACK - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            positions[MenuAction.NEW_TAB - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            positions[MenuAction.FORWARD - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            positions[MenuAction.NEW_PRIVATE_TAB - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            positions[MenuAction.SHARE - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            positions[MenuAction.RELOAD - 1] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            positions[MenuAction.STOP - 1] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            positions[MenuAction.EXPAND_MENU - 1] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            positions[MenuAction.SETTINGS - 1] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
