/*
 * List item wrapping a SourceHeader, reported as view type 102.
 */
package unnamed;

public final class SourceItem extends ValueListItem<SourceHeader> {
    public SourceItem(SourceHeader sourceHeader) {
        super(sourceHeader);
    }

    @Override
    public final int getViewType() {
        return 102;
    }
}
