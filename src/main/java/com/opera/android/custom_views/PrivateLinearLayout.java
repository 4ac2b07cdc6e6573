/*
 * A linear layout with a private flag that, while set, merges one extra state into its drawable
 * state so state-aware backgrounds can change.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

public class PrivateLinearLayout extends LayoutDirectionLinearLayout {
    private static final int[] privateStates = new int[] {
            2130772382
    };
    private boolean privateState;

    public PrivateLinearLayout(Context context) {
        super(context);
    }

    public PrivateLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivateLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    public void setPrivate(boolean privateState) {
        // Refreshes only on a real change, which rebuilds the state through onCreateDrawableState.
        if (privateState != this.privateState) {
            this.privateState = privateState;
            refreshDrawableState();
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState;
        if (privateState) {
            // Reserves room for the extra state before merging it; when the flag is off, the
            // superclass state is returned unchanged.
            drawableState = super.onCreateDrawableState(extraSpace + privateStates.length);
            mergeDrawableStates(drawableState, privateStates);
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }

        return drawableState;
    }
}
