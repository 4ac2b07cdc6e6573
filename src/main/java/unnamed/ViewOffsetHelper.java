/*
 * Positions a view at fixed offsets from where layout last placed it. `captureLayout` must run
 * after each layout to record the laid-out top and left, because later offsets are measured from
 * those values. `applyOffsets` shifts the view by the difference between the wanted and current
 * offsets, and `setTopOffset` reapplies the offsets only when the value changes.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.support.v4.view.ViewCompat;

final class ViewOffsetHelper {
    private final View view;
    /**
     * Package-visible, like `leftOffset`, which has no setter; after assigning either directly,
     * call `applyOffsets` for it to take effect.
     */
    int topOffset;
    int leftOffset;
    private int layoutTop;
    private int layoutLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void captureLayout() {
        this.layoutTop = this.view.getTop();
        this.layoutLeft = this.view.getLeft();
        applyOffsets();
    }

    final void applyOffsets() {
        // The shift is the wanted offset minus the current one. With `layoutTop` 100, a current
        // top of 110 and `topOffset` 30, the view moves by 20 to top 130. Calling again with
        // unchanged values moves it by 0.
        ViewCompat.offsetTopAndBottom(this.view, topOffset - (this.view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(this.view, leftOffset - (this.view.getLeft() - layoutLeft));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            nudgeView(this.view);
            ViewParent parent = this.view.getParent();
            if (parent instanceof View) {
                nudgeView((View) parent);
            }
        }
    }

    /**
     * Sets the Y translation one pixel higher and then back, so the final translation is
     * unchanged.
     */
    private static void nudgeView(View view) {
        float translationY = ViewCompat.getTranslationY(view);
        ViewCompat.setTranslationY(view, translationY + 1);
        ViewCompat.setTranslationY(view, translationY);
    }

    /**
     * Returns whether the offset changed; an equal value neither reapplies the offsets nor returns
     * true.
     */
    public final boolean setTopOffset(int offset) {
        if (topOffset != offset) {
            this.topOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
