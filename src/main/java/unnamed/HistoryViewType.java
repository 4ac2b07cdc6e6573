package unnamed;

/**
 * The kinds of rows in the history list: a day's header, a group of one host's visits, and one
 * visit. The values start at 1; the adapter's view types are one less.
 */
public final class HistoryViewType {
    public static final int HEADER = 1;
    public static final int GROUP = 2;
    public static final int ENTRY = 3;

    private static final int[] ALL = { HEADER, GROUP, ENTRY };

    private HistoryViewType() {
    }

    public static int[] getAll() {
        return ALL.clone();
    }
}
