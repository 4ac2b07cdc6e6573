/*
 * VisibilityTracker for a RecyclerView with a LinearLayoutManager. The candidates are every
 * position from the first to the last visible one, inclusive, and the orientation decides whether
 * width or height is measured.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class LinearVisibilityTracker<T> extends VisibilityTracker<T> {
    private final RecyclerView recyclerView;

    public LinearVisibilityTracker(RecyclerView recyclerView, ItemVisibilityCallback<T> visibilityCallback) {
        super(visibilityCallback);
        this.recyclerView = recyclerView;
    }

    @Override
    protected final List<VisibleItem<T>> collectItems() {
        List<VisibleItem<T>> visibleItems = new ArrayList();
        LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        // Either end is -1 when nothing is laid out; the empty list then makes checkVisibility
        // report every tracked item as hidden.
        if ((first == -1)  || (last == -1)) {
            return visibleItems;
        }
        for (int i=first;i<=last;i++) {
            addVisibleItem(i, visibleItems);
        }
        return visibleItems;
    }

    @Override
    protected final boolean isHorizontal() {
        LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL.
        return layoutManager.getOrientation() == 0;
    }
}
