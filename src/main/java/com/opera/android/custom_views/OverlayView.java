package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the linked container at its overlay position, above the rest of the window, so a dragged
 * item can leave its list.
 */
public class OverlayView extends View {
    public OverlayViewContainer container;
    private final int[] location = new int[2];

    public OverlayView(Context context) {
        super(context);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (container == null) {
            return;
        }
        getLocationInWindow(location);
        canvas.save();
        canvas.translate(container.overlayX - location[0], container.overlayY - location[1]);
        container.draw(canvas);
        canvas.restore();
    }
}
