package unnamed;

/**
 * What happened to a favorite, as FavoriteItemListener.onItemEvent receives it.
 */
public final class FavoriteEvents {
    public static final int TITLE_CHANGED = 0;
    public static final int URL_CHANGED = 1;
    public static final int UPDATED = 2;
    public static final int CHILD_ADDED = 3;
    public static final int CHILD_REMOVED = 4;
    public static final int CHILD_MOVED = 5;

    private FavoriteEvents() {
    }
}
