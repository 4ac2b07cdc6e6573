package unnamed;

/**
 * The kinds of rows in the suggestion list: a page suggestion, a search suggestion, and the row of
 * top sites. The values start at 1; the adapter's view types are one less.
 */
public final class SuggestionViewType {
    public static final int SUGGESTION = 1;
    public static final int SEARCH = 2;
    public static final int TOP_SITES = 3;

    private static final int[] VALUES = { SUGGESTION, SEARCH, TOP_SITES };

    private SuggestionViewType() {
    }

    public static int[] values() {
        return VALUES.clone();
    }
}
