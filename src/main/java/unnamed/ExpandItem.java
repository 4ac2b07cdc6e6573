/*
 * List item carrying an ExpandState, reported as view type 105.
 */
package unnamed;

public final class ExpandItem extends ValueListItem<ExpandState> {
    public ExpandItem(ExpandState expandState) {
        super(expandState);
    }

    @Override
    public final int getViewType() {
        return 105;
    }
}
