/*
 * A text view whose text size grows in fixed steps as its text gets longer, with the steps read
 * from XML attributes. readAttributes stores the size in effect after construction as the base.
 * onTextChanged recomputes from that base on every change, so sizes never accumulate.
 */
package com.opera.android.dashboard.newsfeed.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.opera.android.custom_views.StylingTextView;

import com.opera.android.R;

public class AdaptableTextView extends StylingTextView {
    private float baseTextSize;
    private int stepStart;
    private int stepSize;
    private float stepIncrement;

    public AdaptableTextView(Context context) {
        super(context);
    }

    public AdaptableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AdaptableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdaptableTextView);
        // Attributes are read by index: the step start, the step size and the pixel increment.
        // With the one-argument constructor all three stay 0, and the size never changes.
        stepStart = a.getInt(0, 0);
        stepSize = a.getInt(1, 0);
        stepIncrement = a.getDimensionPixelSize(2, 0);
        a.recycle();
        if (baseTextSize == 0) {
            baseTextSize = getTextSize();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore,
            int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Example: base 14px, stepStart 10, stepSize 5, increment 2px, length 18. The loop runs
        // twice: 16px with start 15, then 18px with start 20, giving 18px. A length of 10 or less
        // keeps 14px. A stepSize of 0 adds exactly one increment.
        float textSize = baseTextSize;
        int stepStart = this.stepStart;
        int stepSize = this.stepSize;
        float stepIncrement = this.stepIncrement;
        // Also guards the call that the TextView constructor can trigger before readAttributes
        // runs, while the increment is still 0.
        if (getText() != null && stepIncrement != 0) {
            int length = length();
            if (stepStart < length) {
                do {
                    textSize += stepIncrement;
                    stepStart += stepSize;
                } while (stepStart < length && stepSize > 0);
            }
            // Pixel units match the base from getTextSize and the pixel increment. A text at or
            // below stepStart resets the size to the base.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

}
