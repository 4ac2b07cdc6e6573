/*
 * A PagerTabStrip that can cap its content width. On each measure it widens the horizontal padding
 * so the content fits, centered, within maxContentWidth. It also writes strip fields through
 * reflection.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.lang.reflect.Field;

import com.opera.android.R;
import android.support.v4.view.PagerTabStrip;

public class SpacingPagerTabStrip extends PagerTabStrip {

    private int leftOffset;
    private int rightOffset;

    /**
     * -1 disables the cap; only the two-argument constructor reads it from attributes.
     */
    int maxContentWidth = -1;

    public SpacingPagerTabStrip(Context context) {
        super(context);
        resetParentField();
    }

    public SpacingPagerTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        resetParentField();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpacingPagerTabStrip);

        maxContentWidth = a.getDimensionPixelSize(0, maxContentWidth);

        a.recycle();
    }

    private void resetParentField() {
        Field f;
        try {
            // Uses reflection on a field named "b" declared in PagerTabStrip; if that field is
            // absent nothing changes, and access failures are ignored.
            f = PagerTabStrip.class.getDeclaredField("b");
        } catch (NoSuchFieldException e) {
            return;
        }

        try {
            f.setAccessible(true);
            f.setInt(this, 0);
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }

    /**
     * Sets the height of the line under the current title; the strip has no setter of its own.
     */
    public void setIndicatorHeight(int height) {
        try {
            Field f = PagerTabStrip.class.getDeclaredField("mIndicatorHeight");
            f.setAccessible(true);
            f.setInt(this, height);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width =MeasureSpec.getSize(widthMeasureSpec);

        // Subtracting what the previous measure added recovers the base padding, so repeated
        // passes do not accumulate.
        int left = getPaddingLeft() - leftOffset;
        int right = getPaddingRight() - rightOffset;

        int newLeft = left;
        int newRight = right;

        if (maxContentWidth > 0 && maxContentWidth < width) {

            int margin = width - maxContentWidth;
            // With width 1000, a cap of 600 and base padding of 10 on each side, the margin of 400
            // gives 200 per side and offsets of 190; the next pass recovers 10 again.
            newLeft = margin / 2 - (newRight - newLeft);
            newRight = margin - newLeft;
        }

        leftOffset = newLeft - left;
        rightOffset = newRight - right;
        setPadding(newLeft, getPaddingTop(), newRight, getPaddingBottom());

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
