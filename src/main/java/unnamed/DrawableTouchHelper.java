/*
 * Tests whether a touch on a TextView lands on one of its compound drawables and remembers which
 * one. onTouch rebuilds where the TextView places the drawable for the given position, widens that
 * area by the compound drawable padding and checks the touch point; the hit drawable and position
 * are kept for hasTouchedDrawable. Static scratch objects are shared by all instances, so calls
 * must not overlap across threads.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.TextView;

public final class DrawableTouchHelper {
    private static Point tempPoint = new Point();
    private static Rect tempRect = new Rect();
    public Drawable drawable;
    /**
     * 0 means no drawable was hit; otherwise the DrawablePosition value of the hit.
     */
    public int drawableIndex;
    public DrawableClickListener listener;
    public final TextView textView;

    private DrawableTouchHelper(TextView textView) {
        this.textView = textView;
    }

    public static DrawableTouchHelper of(TextView textView) {
        return new DrawableTouchHelper(textView);
    }

    public final boolean hasTouchedDrawable() {
        // True only when the last onTouch recorded both a drawable and a nonzero position.
        return (this.drawable == null || this.drawableIndex == 0) ? false : true;
    }

    // Checks whether the touch hits the compound drawable at the given position and remembers it if so
    public final boolean onTouch(MotionEvent motionEvent, Drawable drawable, int position) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int compoundDrawablePadding = this.textView.getCompoundDrawablePadding();
        tempRect.set(drawable.getBounds());
        tempPoint.x = 0;
        tempPoint.y = 0;
        int compoundPaddingLeft = this.textView.getCompoundPaddingLeft();
        int compoundPaddingTop = this.textView.getCompoundPaddingTop();
        int compoundPaddingRight = this.textView.getCompoundPaddingRight();
        int compoundPaddingBottom = this.textView.getCompoundPaddingBottom();
        int scrollX = this.textView.getScrollX();
        int scrollY = this.textView.getScrollY();
        int right = this.textView.getRight();
        int left = this.textView.getLeft();
        int bottom = this.textView.getBottom();
        int top = this.textView.getTop();
        // Space between the compound paddings; left and right drawables are centered in it
        // vertically, top and bottom ones horizontally.
        int innerHeight = (bottom - top) - compoundPaddingBottom - compoundPaddingTop;
        int innerWidth = (right - left) - compoundPaddingRight - compoundPaddingLeft;
        // position must be 1 or more; PositionSwitchMap turns it into cases 1 to 4 for left, top,
        // right and bottom.
        switch (PositionSwitchMap.switchMap[position - 1]) {
            case 1:
                tempPoint.x = scrollX + this.textView.getPaddingLeft();
                // Example: view 100 high, compound paddings 10 top and bottom, drawable 40 high,
                // no scroll: innerHeight is 80 and y = 10 + (80 - 40) / 2 = 30.
                tempPoint.y = compoundPaddingTop + scrollY + (innerHeight - tempRect.height()) / 2;
                break;
            case 2:
                tempPoint.x = compoundPaddingLeft + scrollX + (innerWidth - tempRect.width()) / 2;
                tempPoint.y = scrollY + this.textView.getPaddingTop();
                break;
            case 3:
                // Right edge of the view less its right padding and the drawable width, shifted by
                // the horizontal scroll.
                tempPoint.x = ((scrollX + right) - left) - (this.textView.getPaddingRight() + tempRect.width());
                tempPoint.y = compoundPaddingTop + scrollY + (innerHeight - tempRect.height()) / 2;
                break;
            case 4:
                tempPoint.x = compoundPaddingLeft + scrollX + (innerWidth - tempRect.width()) / 2;
                tempPoint.y = (((scrollY + bottom) - top) - this.textView.getPaddingBottom()) - tempRect.height();
                break;
        }
        tempRect.offset(tempPoint.x, tempPoint.y);
        // A negative inset grows the rectangle by the padding on every side; bounds 8,30 to 48,70
        // with padding 4 become 4,26 to 52,74.
        tempRect.inset(-compoundDrawablePadding, -compoundDrawablePadding);
        if (tempRect.contains(x, y)) {
            this.drawable = drawable;
            this.drawableIndex = position;
            return true;
        }
        // A miss clears any drawable remembered from an earlier hit.
        this.drawable = null;
        this.drawableIndex = 0;
        return false;
    }
}
