/*
 * Grid layout manager that resets its span count before each layout from the space available and
 * the span value, capped by the item count unless it was built through the byte overload.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ViewSizeLimiter extends GridLayoutManager {
    private boolean unlimited;
    private int span;
    private boolean enabled = true;
    private ViewSizeLimiter(int span, boolean unlimited) {
        super(null, 1);
        this.span = span;
        this.unlimited = unlimited;
    }

    /**
     * The int passed as textSize becomes the span value.
     */
    public ViewSizeLimiter(int textSize) {
        this(textSize, false);
    }

    // This overload lifts the cap imposed by the item count.
    public ViewSizeLimiter(int span, byte unlimitedFlag) {
        // The byte argument's value is never read; choosing this overload is what sets unlimited.
        this(span, true);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler ctx, RecyclerView.State req) {
        fitSize(req.getItemCount());
        super.onLayoutChildren(ctx, req);
    }

    // Derives the span count from the available size divided by the item size.
    public final void fitSize(int defaultMax) {
        // With span 0 or less the current span count is kept, starting at 1. Example: width 1080,
        // no padding and span 300 give 3, capped to 2 when there are 2 items, and at least 1 even
        // before the view is measured.
        if (span > 0 && enabled) {
            // Orientation 1 is VERTICAL, which measures the width across columns; otherwise the
            // height is used.
            final int max = getOrientation() == 1 ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
            setSpanCount(Math.max(1, Math.min(unlimited ? Integer.MAX_VALUE : defaultMax, max / span)));
        }
    }
}
