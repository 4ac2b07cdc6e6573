/*
 * Decides whether a touch at a given y lies in the top or bottom edge band of a view. It then
 * tells the listener to scroll that way or to cancel. The band height comes from a dimension
 * resource, and the view's scroll offset is subtracted from y first. Scrolling up needs the view
 * active and scrolling down needs it locked, and each is blocked by the opposite EdgeZone. reset
 * clears the touch state except moving.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewConfiguration;

public final class EdgeTouchDetector<SV extends View & Stateful> {
    public final PointF touchDown = new PointF(-1, -1);
    public float lastY = -1;
    public boolean pressed;
    public boolean moving;

    protected final SV view;
    protected final EdgeListener listener;
    private final float edgeSize;
    public final float touchSlop;

    public EdgeTouchDetector(SV view, EdgeListener listener) {
        Context context = view.getContext();

        this.view = view;
        this.listener = listener;
        edgeSize = view.getResources().getDimension(R.dimen.edge_scroll_area);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        reset();
    }

    private void reset() {
        touchDown.x = -1;
        touchDown.y = -1;
        lastY = -1;
        pressed = false;
    }

    public final boolean onTouch(float y, int zone) {
        boolean result = false;
        // For example, with an edge of 48, scrollY 0 and y 30, the touch is in the top band and
        // scrolls up unless the zone is BOTTOM.
        if (inTopEdge(y) && view.isActive() && zone != EdgeZone.BOTTOM) {
            listener.onEdgeScroll(true);
            result = true;
        } else if (inBottomEdge(y) && view.isLocked() && zone != EdgeZone.TOP) {
            listener.onEdgeScroll(false);
            result = true;
        } else {
            listener.onTouchCancel();
        }
        return result;
    }

    public final void cancel() {
        listener.onTouchCancel();
        reset();
    }

    public final boolean inTopEdge(float y) {
        return y - view.getScrollY() < edgeSize;
    }

    public final boolean inBottomEdge(float y) {
        // For example, with height 800 and edge 48, an adjusted y above 752 is in the bottom band.
        return y - view.getScrollY() > view.getHeight() - edgeSize;
    }
}
