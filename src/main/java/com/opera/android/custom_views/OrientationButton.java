/*
 * An image button that merges one extra drawable state while reversed, so state-aware drawables
 * can switch between two orientations. It is driven through onToggled as a CheckedListener.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import unnamed.CheckedListener;
import com.opera.android.R;

/**
 * Basic button with orientation support.
 */
public class OrientationButton extends StylingImageButton implements CheckedListener {

    /**
     * True while the extra orientation state is merged into the drawable state.
     */
    private boolean reversed;

    private static final int[] orientationStates = new int [] {
            2130772384
    };

    public OrientationButton(Context context) {
        super(context);
    }

    public OrientationButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public OrientationButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OrientationableView, defStyle, 0);
        // The attribute is negated: true gives onToggled(false), which sets reversed, while false,
        // the default, leaves reversed false; the one-argument constructor skips this step
        // entirely.
        onToggled(!a.getBoolean(0, false));
        a.recycle();
    }

    @Override
    public void onToggled(boolean selected) {
        // Returns when reversed already equals !selected, so repeated calls with the same value do
        // nothing.
        if (selected != reversed)
            return;

        reversed = !selected;
        refreshDrawableState();

        Drawable d = getDrawable();
        if (d != null) {
            // Clearing first makes the button take the same drawable again, so it picks up the new
            // state.
            setImageDrawable(null);
            setImageDrawable(d);
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState;
        if (reversed) {
            drawableState = super.onCreateDrawableState(extraSpace + orientationStates.length);
            mergeDrawableStates(drawableState, orientationStates);
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }

        return drawableState;
    }
}
