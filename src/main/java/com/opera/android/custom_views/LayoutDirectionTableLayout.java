package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;

/**
 * Table whose LayoutDirectionTableRow children lay their cells out in reverse order for RTL; the
 * rows do so only while this table measures or lays out.
 */
public class LayoutDirectionTableLayout extends TableLayout {
    public boolean inMeasureLayout;

    public LayoutDirectionTableLayout(Context context) {
        super(context);
    }

    public LayoutDirectionTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        inMeasureLayout = true;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        inMeasureLayout = false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        inMeasureLayout = true;
        super.onLayout(changed, l, t, r, b);
        inMeasureLayout = false;
    }
}
