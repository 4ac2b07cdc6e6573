// Stand-in for the DragArea layout (com.doffman.dragarea), which no registry serves: a layout
// over which a view is dragged. startDrag puts the dragged view on top and keeps it in d.c; a(x, y)
// moves it there; a() takes it away.
package com.doffman.dragarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DragArea extends FrameLayout {
    /** The drag under way: c is the dragged view. */
    public static class DragState {
        public final View c;
        public final Object data;

        DragState(View view, Object data) {
            c = view;
            this.data = data;
        }
    }

    public DragState d;

    public DragArea(Context context) {
        super(context);
    }

    public DragArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startDrag(View dragView, Object data, int x, int y) {
        a();
        d = new DragState(dragView, data);
        addView(dragView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        a(x, y);
    }

    /** Moves the dragged view's top left corner to (x, y). */
    public void a(int x, int y) {
        if (d == null) return;
        d.c.setTranslationX(x);
        d.c.setTranslationY(y);
    }

    public void a() {
        if (d == null) return;
        removeView(d.c);
        d = null;
    }
}
