/*
 * Clears focus from a target child and hides the soft keyboard when a touch starts outside
 * touchBounds while that child has focus. initHelpers reads the target's id from an XML attribute,
 * and the view is looked up on each attach. A global layout listener built with this layout is
 * registered only while attached. The static accessors read the target, and read or set
 * touchBounds, from outside the instance.
 */
package com.opera.android.custom_views;

import com.opera.android.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

public class InputAutoHiddenLayout extends LayoutDirectionLinearLayout {
    private View targetView;
    /**
     * Stays 0 when there are no attributes or the attribute is missing, and 0 turns the touch
     * check off.
     */
    private int targetViewId;
    /**
     * Held in this layout's coordinates and compared with the event's x and y; dispatchTouchEvent
     * reads it whenever the focused child is the target.
     */
    private Rect touchBounds;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public static Rect setTouchBounds(InputAutoHiddenLayout layout, Rect bounds) {
        layout.touchBounds = bounds;
        return bounds;
    }

    public static View getTargetView(InputAutoHiddenLayout layout) {
        return layout.targetView;
    }

    public static Rect getTouchBounds(InputAutoHiddenLayout layout) {
        return layout.touchBounds;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        targetView = findViewById(targetViewId);
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onDetachedFromWindow() {
        getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    public InputAutoHiddenLayout(Context context) {
        super(context);
        initHelpers(context, null);
    }

    public InputAutoHiddenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelpers(context, attrs);
    }

    public InputAutoHiddenLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHelpers(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (targetViewId != 0 && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focused = getFocusedChild();
            // getFocusedChild returns the direct child that holds or contains focus, so the check
            // fires only when the target is a direct child; with bounds (0,0,500,100), a touch at
            // (200,300) hides the keyboard.
            if (focused == targetView) {
                boolean hideKeyboard = !touchBounds.contains((int) ev.getX(), (int) ev.getY());
                if (hideKeyboard) {
                    targetView.clearFocus();
                    unnamed.ViewFinder.hideKeyboard(targetView);
                }
            }
        }

        // Always passed on, so the touch still reaches the children after the keyboard is hidden.
        return super.dispatchTouchEvent(ev);
    }

    private void initHelpers(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.InputAutoHiddenLayout);
            targetViewId = a.getResourceId(0, 0);
            a.recycle();
        }

        layoutListener = new unnamed.InputAutoHiddenListener(this);
    }

}
