/*
 * VisibilityTracker for a ViewPager. The candidates are the page at the last scrolled position
 * and, when the scroll offset is above 0, the next page as well.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

public final class PagerVisibilityTracker<T> extends VisibilityTracker<T> {
    int position;
    float offset;

    public PagerVisibilityTracker(ViewPager viewPager, ItemVisibilityCallback<T> visibilityCallback) {
        super(visibilityCallback);
        viewPager.addOnPageChangeListener(new PagerPageListener(this));
    }

    @Override
    protected final List<VisibleItem<T>> collectItems() {
        List<VisibleItem<T>> visibleItems = new ArrayList();
        // Before any scroll both fields are 0, so only page 0 is a candidate.
        addVisibleItem(position, visibleItems);
        if (offset > 0) {
            addVisibleItem(position + 1, visibleItems);
        }
        return visibleItems;
    }

    @Override
    protected final boolean isHorizontal() {
        return true;
    }
}
