/*
 * After each layout pass, records the target view's hit rectangle, in its parent's coordinates, as
 * the layout's touch bounds.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.opera.android.custom_views.InputAutoHiddenLayout;

public final class InputAutoHiddenListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final InputAutoHiddenLayout layout;

    public InputAutoHiddenListener(InputAutoHiddenLayout inputAutoHiddenLayout) {
        this.layout = inputAutoHiddenLayout;
    }

    @Override
    public final void onGlobalLayout() {
        // A fresh empty Rect is installed first, so with no target the bounds stay empty and
        // contain no point.
        InputAutoHiddenLayout.setTouchBounds(this.layout, new Rect());
        if (InputAutoHiddenLayout.getTargetView(this.layout) != null) {
            InputAutoHiddenLayout.getTargetView(this.layout).getHitRect(InputAutoHiddenLayout.getTouchBounds(this.layout));
        }
    }
}
