package unnamed;

/**
 * The kinds of rows in the bookmarks list: the section header, a folder and a bookmark. The
 * values start at 1; the adapter's view types are one less.
 */
final class ViewTypes {
    static final int HEADER = 1;
    static final int FOLDER = 2;
    static final int ENTRY = 3;

    private static final int[] ALL = { HEADER, FOLDER, ENTRY };

    private ViewTypes() {
    }

    static int[] all() {
        return ALL.clone();
    }
}
