/*
 * Base list item holding one value, returned as its payload; subclasses replace the default view
 * type of 0.
 */
package unnamed;

public class ValueListItem<T> implements ListItem<T> {
    T value;

    public ValueListItem(T value) {
        this.value = value;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public final T getPayload() {
        return this.value;
    }
}
