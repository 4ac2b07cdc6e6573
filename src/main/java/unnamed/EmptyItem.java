/*
 * List item with no payload, reported as view type 104.
 */
package unnamed;

public final class EmptyItem extends ValueListItem<Object> {
    public EmptyItem() {
        super(null);
    }

    @Override
    public final int getViewType() {
        return 104;
    }
}
