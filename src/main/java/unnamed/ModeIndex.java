package unnamed;

/**
 * The three modes ModeIndexMap2 maps to switch cases: a URL, a search, a page. Values start at 1.
 */
public final class ModeIndex {
    public static final int URL = 1;
    public static final int SEARCH = 2;
    public static final int PAGE = 3;
    private static final int[] VALUES = {URL, SEARCH, PAGE};

    private ModeIndex() {
    }

    public static int[] values() {
        return VALUES.clone();
    }
}
