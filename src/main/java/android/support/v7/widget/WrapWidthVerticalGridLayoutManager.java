package android.support.v7.widget;

/**
 * The app's vertical grid: as many columns of the set width as fit the list's width, at least one.
 */
public class WrapWidthVerticalGridLayoutManager extends GridLayoutManager {
    private int columnWidth;

    public WrapWidthVerticalGridLayoutManager() {
        super(null, 1, VERTICAL, false);
    }

    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
        requestLayout();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (columnWidth > 0 && width > 0) {
            setSpanCount(Math.max(1, width / columnWidth));
        }
        super.onLayoutChildren(recycler, state);
    }
}
