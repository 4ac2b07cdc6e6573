package unnamed;

/**
 * The action bar's modes (DEFAULT shows the omnibar, also called OMNIBAR and IDLE; FIND_IN_PAGE;
 * COLLAPSED shows the category preview strip). Values start at 1. A tab's load statuses are
 * TabLoadStatus.
 */
public final class LoadState {
    public static final int DEFAULT = 1;
    public static final int OMNIBAR = DEFAULT;
    public static final int IDLE = DEFAULT;
    public static final int FIND_IN_PAGE = 2;
    public static final int COLLAPSED = 3;
    private static final int[] VALUES = new int[]{DEFAULT, FIND_IN_PAGE, COLLAPSED};

    private LoadState() {
    }

    public static int[] values() {
        return VALUES.clone();
    }
}
