// Stand-in for the DragArea layout (com.doffman.dragarea), which no registry serves: a layout
// over which a view is dragged. startDrag puts the dragged view on top and keeps it in
// dragState.view; moveDragTo(x, y) moves it there; stopDrag() takes it away.
package com.doffman.dragarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DragArea extends FrameLayout {
    /** The drag under way: view is the dragged view. */
    public static class DragState {
        public final View view;
        public final Object data;

        DragState(View view, Object data) {
            this.view = view;
            this.data = data;
        }
    }

    public DragState dragState;

    public DragArea(Context context) {
        super(context);
    }

    public DragArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startDrag(View dragView, Object data, int x, int y) {
        stopDrag();
        dragState = new DragState(dragView, data);
        addView(dragView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        moveDragTo(x, y);
    }

    /** Moves the dragged view's top left corner to (x, y). */
    public void moveDragTo(int x, int y) {
        if (dragState == null) return;
        dragState.view.setTranslationX(x);
        dragState.view.setTranslationY(y);
    }

    public void stopDrag() {
        if (dragState == null) return;
        removeView(dragState.view);
        dragState = null;
    }
}
