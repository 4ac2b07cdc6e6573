/*
 * Acts as a direction host and, when horizontal and its helper reports RTL, lays out its children
 * in reverse. getChildAt mirrors indices only while inMeasureLayout is set, which onMeasure and
 * onLayout do around the superclass calls. Outside those passes, callers see the real child order.
 * Direction changes apply the adjuster again, request a layout and are passed on through AppInfo.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.AppInfo;

public class LayoutDirectionLinearLayout extends LinearLayout implements unnamed.DirectionHost {
    protected unnamed.TextDirectionHelper directionHelper;
    protected unnamed.RtlViewAdjuster attributeHelper;

    private boolean inMeasureLayout;
    
    public LayoutDirectionLinearLayout(Context context) {
        super(context);
        initHelpers(context, null);
    }

    public LayoutDirectionLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelpers(context, attrs);
    }

    public LayoutDirectionLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHelpers(context, attrs);
    }

    private void initHelpers(Context context, AttributeSet attrs) {
        directionHelper = new unnamed.TextDirectionHelper(context, this, attrs);
        attributeHelper = unnamed.RtlViewAdjuster.fromAttributes(context, attrs);
    }

    @Override
    public final unnamed.TextDirectionHelper getDirectionHelper() {
        return directionHelper;
    }

    @Override
    public final unnamed.DirectionHost getParentDirection() {
        return AppInfo.findDirectionHost(this);
    }

    @Override
    public final void onDirectionChanged(boolean isRtl) {
        if (attributeHelper != null) {
            attributeHelper.applyTo(this);
        }
        requestLayout();
        AppInfo.notifyDirectionChanged(this);
    }

    @Override
    public View getChildAt(int index) {
        // Mirrors the index within the same count: with 3 children, 0 maps to 2 and 2 maps to 0,
        // while getChildCount stays unchanged.
        if (inMeasureLayout && getOrientation() == HORIZONTAL && directionHelper.getDirection() == View.LAYOUT_DIRECTION_RTL) {
            return super.getChildAt(getChildCount() - 1 - index);
        } else {
            return super.getChildAt(index);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        directionHelper.refresh();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The flag brackets the superclass pass, so only LinearLayout's own measuring and layout
        // see the reversed order.
        inMeasureLayout = true;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        inMeasureLayout = false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        inMeasureLayout = true;
        super.onLayout(changed, l, t, r, b);
        inMeasureLayout = false;
    }
}
