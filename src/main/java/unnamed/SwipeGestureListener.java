package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns touch gestures on the view into horizontal swipe state for settle().
 */
final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final SwipeDismissView swipeView;

    SwipeGestureListener(SwipeDismissView swipeView) {
        this.swipeView = swipeView;
    }

    /**
     * Every touch starts a drag with no direction and zero velocity. Returning true makes the
     * detector deliver the rest of the gesture.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        swipeView.state = SwipeDismissView.STATE_DRAG;
        swipeView.swipeDirection = 0;
        swipeView.velocity = 0;
        swipeView.downTime = e.getEventTime();
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) { }

    /**
     * Confirmed taps are consumed without any action.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
        // Example: translationX -240 reached 200 ms after the down event gives a drag speed of 1.2
        // px/ms. The velocity takes the sign of swipeDirection, so it is 0 if no scroll set a
        // direction.
        swipeView.state = SwipeDismissView.STATE_FLING;

        // vx is in px/s; convert it to px/ms.
        float fling = Math.abs(vx) / 1000f;
        // Average drag speed since the down event, in px/ms.
        float drag = Math.abs(swipeView.getTranslationX()) / (e2.getEventTime() - swipeView.downTime);

        // The faster of both is taken.
        swipeView.velocity = Math.max(fling, drag) * swipeView.swipeDirection;

        // settle() will check the velocity value.
        swipeView.settle();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        // The x direction of the motion events will be negative while the
        // user is dragging to the left, so this makes dx negative for the
        // duration of the drag.
        dx = e2.getX() - e1.getX();

        swipeView.setTranslationX(dx);
        // Alpha will go from 1 to 0 when the view is scrolled between 25%
        // and 100% of its width.
        float m = 0.25f, wd = swipeView.getWidth();
        float w = swipeView.getTranslationX();
        // Example: width 400 and translation 250 give 1 - (0.625 - 0.25) / 0.75 = 0.5.
        float scale = 1f - Math.max(0, Math.abs(w / wd) - m) / (1 - m);
        swipeView.setAlpha(scale);

        // A zero dx counts as rightwards.
        swipeView.swipeDirection = dx < 0 ? -1 : 1;

        return true;
    }
}
