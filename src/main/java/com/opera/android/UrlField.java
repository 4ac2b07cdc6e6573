/*
 * Text field for the address bar, built on ObservableEditText, that adds a custom highlighted
 * drawable state so its background can change. Setting highlighted takes effect when the view's
 * drawable state is next rebuilt.
 */
package com.opera.android;

import android.content.Context;
import android.util.AttributeSet;

import com.opera.android.custom_views.ObservableEditText;

public class UrlField extends ObservableEditText {
    public boolean highlighted;

    public UrlField(Context context) {super(context);}
    public UrlField(Context context, AttributeSet attrs) {super(context, attrs);}
    public UrlField(Context context, AttributeSet attrs, int defStyleAttr) {super(context, attrs, defStyleAttr);}

    private static final int[] focusState = new int[] {R.attr.state_highlighted};

    /**
     * Reserves one extra slot and merges the highlighted state only while highlighted is true.
     */
    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int[] drawableState;
        if(highlighted) {
            drawableState = super.onCreateDrawableState(focusState.length + extraSpace);
            mergeDrawableStates(drawableState, focusState);
        } else drawableState = super.onCreateDrawableState(extraSpace);
        return drawableState;
    }
}
