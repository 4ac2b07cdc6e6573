/*
 * A list row with an int view type, used to find rows by kind, and a payload of data.
 */
package unnamed;

public interface ListItem<T> {
    int getViewType();

    T getPayload();
}
