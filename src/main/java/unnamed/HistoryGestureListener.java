/*
 * Turns touch gestures into vertical scrolling of the history view. A drag moves the scroll
 * position directly and suppresses clicks. A fling starts a Scroller that the view drives itself,
 * because the view is posted as the Runnable. Both gestures are ignored while a layout is pending,
 * and a new touch down re-enables clicks.
 */
package unnamed;

import android.view.MotionEvent;
import android.widget.Scroller;

import com.opera.android.history.HistoryAdapterView;

public final class HistoryGestureListener extends ScrollGestureListener {

    final HistoryAdapterView view;

    public HistoryGestureListener(HistoryAdapterView view) {
        this.view = view;
    }

    @Override
    public final boolean onDownHandled() {
        HistoryAdapterView.setSuppressClicks(view, false);
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent downEvent, MotionEvent upEvent, float velX, float velY) {
        if (velY != 0f) {
            if (HistoryAdapterView.getScroller(view) != null) {
                HistoryAdapterView.getScroller(view).abortAnimation();
                // The view is its own scroll-step Runnable, so removing it stops queued fling
                // frames before the old scroller is dropped.
                view.removeCallbacks(view);
                HistoryAdapterView.setScroller(view, null);
            }
            if (!view.isLayoutPending()) {
                HistoryAdapterView.setScroller(view, new Scroller(view.getContext()));
                int maxY = HistoryAdapterView.getMaxScrollY(view);
                // With nothing to scroll (maxY of 0 or less), the new scroller stays idle and the
                // fling is reported as unhandled.
                if (maxY > 0) {
                    int startY = view.getScrollY();
                    // Velocity is negated because scroll offset grows opposite to finger motion.
                    // The bounds allow 10000 px of overshoot at each end, so for maxY 500 the
                    // scroller may run from -10000 to 10500.
                    HistoryAdapterView.getScroller(view).fling(0, startY, 0, (int) -velY, 0, 0, -10000, maxY + 10000);
                    view.post(view);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent ev) {
    }

    @Override
    public final boolean onScrollDelta(float deltaY) {
        if (!view.isLayoutPending()) {
            HistoryAdapterView.setSuppressClicks(view, true);
            int newY = (int) deltaY + view.getScrollY();
            // Clamps the target to 0..getMaxScrollY; e.g. scrollY 480, delta 50 and max 500 give
            // 500, while a delta of -600 gives 0.
            newY = Math.max(0, Math.min(newY, HistoryAdapterView.getMaxScrollY(view)));
            HistoryAdapterView.scrollViewTo(view, newY);
            return true;
        }
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent ev) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent ev) {
        return false;
    }

}
