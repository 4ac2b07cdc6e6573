package unnamed;

/**
 * What happened to a favorite, as FavoriteItemListener.onItemEvent receives it.
 */
public final class FavoriteEvents {
    public static final int ADDED = 0;
    public static final int REMOVED = 1;
    public static final int UPDATED = 2;
    public static final int CHILD_ADDED = 3;
    public static final int CHILD_REMOVED = 4;
    public static final int CHILD_MOVED = 5;

    private FavoriteEvents() {
    }
}
