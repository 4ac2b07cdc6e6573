package unnamed;

/**
 * How FeedCardAdapter inserts a built item (ViewSpec.layout, ImpressionTracker.position), 1-based;
 * InsertModeMap turns each into its insert mode. The alias names are the ones the feed sources
 * use for the same six kinds.
 */
public final class ItemType {
    /** Always inserted. */
    public static final int CATEGORY = 1;
    /** Inserted unless an item of the same source is already there. */
    public static final int ARTICLE = 2;
    /** Replaces items of the same source in place, else inserted. */
    public static final int REPLACE = 3;
    /** Only removes items of the same source. */
    public static final int REMOVE = 4;
    /** Removes items of the same source, then is inserted. */
    public static final int FOLDING_SET = 5;
    /** Kept over items of the same source from a lower section. */
    public static final int HEADLINE = 6;

    public static final int STANDALONE = ARTICLE;
    public static final int HEADER = ARTICLE;
    public static final int INSERTED = REPLACE;
    public static final int CONTENT = REPLACE;
    public static final int SECTION = REPLACE;
    public static final int EMPTY = REMOVE;
    public static final int PINNED = FOLDING_SET;
    public static final int DIVIDER = FOLDING_SET;

    private static final int[] VALUES = {CATEGORY, ARTICLE, REPLACE, REMOVE, FOLDING_SET, HEADLINE};

    private ItemType() {
    }

    public static int[] values() {
        return VALUES.clone();
    }
}
