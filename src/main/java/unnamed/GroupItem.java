package unnamed;

/** An item taken out of a list, with the index it had there, so that it can be put back. */
public final class GroupItem<T> {
    public final T item;
    public int index;

    private GroupItem(T item, int index) {
        this.item = item;
        this.index = index;
    }

    public static <T> GroupItem<T> of(T item, int index) {
        return new GroupItem<T>(item, index);
    }
}
