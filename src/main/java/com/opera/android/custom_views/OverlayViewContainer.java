package com.opera.android.custom_views;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Item layout that an OverlayView can draw on top of everything while it is dragged. While linked,
 * overlayView is the view that draws it and the overlay position says where.
 */
public class OverlayViewContainer extends LinearLayout {
    public OverlayView overlayView;
    /** Where the overlay draws this view, in window coordinates. */
    int overlayX;
    int overlayY;
    private final int[] location = new int[2];

    public OverlayViewContainer(Context context) {
        super(context);
    }

    public OverlayViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverlayViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A laid-out view takes the position as offsets from its own place in the window; otherwise
     * the position is in window coordinates already.
     */
    public void setOverlayPosition(int x, int y) {
        if (ViewCompat.isLaidOut(this)) {
            getLocationInWindow(location);
            x += location[0] - (int) getTranslationX();
            y += location[1] - (int) getTranslationY();
        }
        overlayX = x;
        overlayY = y;
        if (overlayView != null) {
            overlayView.invalidate();
        }
    }
}
