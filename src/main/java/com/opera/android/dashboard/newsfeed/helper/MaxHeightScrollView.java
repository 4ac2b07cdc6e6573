/*
 * A ScrollView that caps its measured height at a maxHeight attribute. It narrows the parent's
 * height spec before ScrollView measures its content.
 */
package com.opera.android.dashboard.newsfeed.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.opera.android.R;

public class MaxHeightScrollView extends ScrollView {

    /**
     * 0 means no cap: the attribute is absent or the one-argument constructor was used.
     * match_parent and wrap_content read as -1 and -2 and also leave the height uncapped.
     */
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        maxHeight = a.getLayoutDimension(0, maxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = heightMeasureSpec;
        if (maxHeight > 0) {
            // The parent's limit is kept and lowered to the cap; an unspecified parent becomes AT_MOST.
            // Example with a cap of 400: 1000px of content measures 400, while 200px of content
            // measures 200.
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int size = MeasureSpec.getSize(heightMeasureSpec);
            if (mode == MeasureSpec.UNSPECIFIED) {
                height = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            } else {
                // An EXACTLY parent keeps its mode. For example, an exact 1000 with a cap of 400
                // forces exactly 400, whatever the content.
                height = MeasureSpec.makeMeasureSpec(Math.min(size, maxHeight), mode);
            }
        }
        super.onMeasure(widthMeasureSpec, height);
    }

}
