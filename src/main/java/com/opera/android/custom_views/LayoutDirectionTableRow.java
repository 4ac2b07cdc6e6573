/*
 * Acts as a direction host without an attribute adjuster. While its parent is a
 * LayoutDirectionTableLayout that is measuring or laying out, a horizontal row whose helper
 * reports RTL hands out its children in reverse order.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TableRow;

import unnamed.AppInfo;

public class LayoutDirectionTableRow extends TableRow implements unnamed.DirectionHost {
    protected unnamed.TextDirectionHelper directionHelper;

    public LayoutDirectionTableRow(Context context) {
        super(context);
        initHelpers(context, null);
    }

    public LayoutDirectionTableRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelpers(context, attrs);
    }

    private void initHelpers(Context context, AttributeSet attrs) {
        directionHelper = new unnamed.TextDirectionHelper(context, this, attrs);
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
        requestLayout();
        AppInfo.notifyDirectionChanged(this);
    }

    @Override
    public View getChildAt(int index) {
        // The reversal follows the parent table's inMeasureLayout flag, not the row's own passes,
        // and under any other parent the order is never reversed; with 4 cells, index 1 maps to 2.
        LayoutDirectionTableLayout table = getParent() instanceof LayoutDirectionTableLayout
                ? (LayoutDirectionTableLayout) getParent()
                : null;
        if (table != null && table.inMeasureLayout && getOrientation() == HORIZONTAL && directionHelper.getDirection() == View.LAYOUT_DIRECTION_RTL) {

            return super.getChildAt(getChildCount() - 1 - index);

        } else {
            return super.getChildAt(index);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        directionHelper.refresh();
    }
}
