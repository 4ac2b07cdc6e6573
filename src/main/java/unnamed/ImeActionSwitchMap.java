package unnamed;

/**
 * Maps each UrlInputType (1-based) to the case CommandButton switches on: 1 CANCEL for empty
 * input, 2 SEARCH for text and 3 GO for a URL.
 */
public final class ImeActionSwitchMap {
    public static final int[] forState = new int[UrlInputType.values().length];

    static {
        forState[UrlInputType.EMPTY - 1] = 1;
        forState[UrlInputType.TEXT - 1] = 2;
        forState[UrlInputType.URL - 1] = 3;
    }

    private ImeActionSwitchMap() {
    }
}
