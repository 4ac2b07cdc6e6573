package unnamed;

/**
 * An item of a tree that may be chosen, ordered by its sort key.
 */
public interface SelectableItem {
    boolean isSelectable();

    String getSortKey();
}
