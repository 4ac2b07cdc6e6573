/*
 * A list row of view type 1 with no payload, whose public state starts as loading;
 * ObservableItemList finds and updates such rows by that type.
 */
package unnamed;

public final class PlaceholderItem implements ListItem<Object> {

    public int state;

    public PlaceholderItem() {
        state = ItemStates.LOADING;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public Object getPayload() {
        return null;
    }
}
