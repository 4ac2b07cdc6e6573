package unnamed;

/** The states of a list's placeholder row (PlaceholderItem.state). */
public final class ItemStates {
    /** The next page is loading. */
    public static final int LOADING = 0;
    /** More pages exist; the next one loads when the row shows. */
    public static final int READY = 1;
    /** The last page has been loaded. */
    public static final int END = 2;
    /** Loading the next page failed. */
    public static final int FAILED = 3;
    /** A spacer or divider row that is hidden. */
    public static final int HIDDEN = 4;
    /** A spacer or divider row that is shown. */
    public static final int SHOWN = 5;

    private ItemStates() {
    }
}
