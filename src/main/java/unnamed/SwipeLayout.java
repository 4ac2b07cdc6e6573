/*
 * Turns vertical finger movement over this layout into drag calls on its SwipeTarget. On release,
 * it decides whether the pull was long enough to refresh. The controller must be set before the
 * first touch, because every action calls it. startY holds the last seen Y, and totalDelta sums
 * the movement of the current drag.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class SwipeLayout extends RelativeLayout {
    boolean dragging;
    protected SwipeTarget controller;
    private float startY;
    private float totalDelta;
    boolean swipeEnabled;

    public SwipeLayout(Context context) {
        super(context);
        startY = 0.0f;
        totalDelta = 0.0f;
        swipeEnabled = true;
        dragging = false;
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        startY = 0.0f;
        totalDelta = 0.0f;
        swipeEnabled = true;
        dragging = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (swipeEnabled) {
                    controller.startDrag();
                    dragging = true;
                }
                startY = event.getY();
                totalDelta = 0.0f;
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // A move can start a drag that the press did not, for example when swiping was
                // enabled after the press.
                if (swipeEnabled && !dragging) {
                    controller.startDrag();
                    dragging = true;
                }
                // startY moves to the current Y on each event, so dragBy gets the step since the
                // last event rather than the distance from the press. A press at 100 followed by
                // moves to 130 and 150 gives steps of 30 and 20 and a total of 50.
                final float delta = event.getY() - startY;
                if (dragging) {
                    controller.dragBy(delta);
                    totalDelta += delta;
                }
                startY = event.getY();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // Released: refresh only if pulled past a third of the height.
                if (dragging) {
                    // On a layout 900 pixels high, the total must exceed 297 pixels.
                    controller.endDrag(totalDelta > 0.33f * getHeight());
                }
                dragging = false;
                return true;
            }
            default: {
                // Cancel, and any other action, including extra-finger pointer actions because
                // getAction is not masked, ends the drag without a refresh, even when no drag was
                // active.
                controller.endDrag(false);
                dragging = false;
                return true;
            }
        }
    }
}
