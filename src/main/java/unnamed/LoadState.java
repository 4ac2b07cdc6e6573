package unnamed;

/**
 * The action bar's modes (DEFAULT shows the omnibar, also called OMNIBAR and IDLE; FIND_IN_PAGE;
 * COLLAPSED shows the category preview strip) and a tab's load states. Values start at 1.
 */
public final class LoadState {
    public static final int DEFAULT = 1;
    public static final int OMNIBAR = DEFAULT;
    public static final int IDLE = DEFAULT;
    public static final int FIND_IN_PAGE = 2;
    public static final int COLLAPSED = 3;
    public static final int LOADED = 4;
    public static final int NAVIGATED = 5;
    public static final int STOPPED = 6;
    private static final int[] VALUES = new int[]{DEFAULT, FIND_IN_PAGE, COLLAPSED, LOADED, NAVIGATED, STOPPED};

    private LoadState() {
    }

    public static int[] values() {
        return VALUES.clone();
    }
}
