/*
 * CoordinatorLayout behavior that lays out its child as usual and then applies offsets through a
 * ViewOffsetHelper created on first layout. Offsets requested before the first layout are kept as
 * pending values and applied after captureLayout. For example, setOffset(20) before layout stores
 * 20 and returns false, and getOffset still reports 0. After onLayoutChild, the helper's top
 * offset is 20.
 */
package unnamed;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private ViewOffsetHelper offsetHelper;
    private int pendingTopOffset = 0;
    private int pendingLeftOffset = 0;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout layout, V child, int layoutDirection) {
        // Layout happens first, so the helper is created for, and captures, the child's freshly
        // laid-out position.
        layoutChild(layout, child, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(child);
        }
        this.offsetHelper.captureLayout();
        // Zero means no pending offset, so a pending request for 0 is not distinguished from none.
        if (this.pendingTopOffset != 0) {
            this.offsetHelper.setTopOffset(this.pendingTopOffset);
            this.pendingTopOffset = 0;
        }
        if (this.pendingLeftOffset != 0) {
            ViewOffsetHelper helper = this.offsetHelper;
            int leftOffset = this.pendingLeftOffset;
            // Offsets are only reapplied when the left offset actually changes.
            if (helper.leftOffset != leftOffset) {
                helper.leftOffset = leftOffset;
                helper.applyOffsets();
            }
            this.pendingLeftOffset = 0;
        }
        return true;
    }

    protected void layoutChild(CoordinatorLayout layout, V child, int layoutDirection) {
        layout.onLayoutChild(child, layoutDirection);
    }

    /**
     * Returns false when the offset is deferred until the first layout; otherwise the helper's
     * result is returned.
     */
    public boolean setOffset(int offset) {
        if (this.offsetHelper != null) {
            return this.offsetHelper.setTopOffset(offset);
        }
        this.pendingTopOffset = offset;
        return false;
    }

    public int getOffset() {
        return this.offsetHelper != null ? this.offsetHelper.topOffset : 0;
    }
}
