/*
 * Keeps the pressed state in a PressedStateHelper and folds it, together with the public
 * highlighted flag, into the drawable state. Pressable calls go straight to the helper, and the
 * helper syncs with the parent when the view is attached.
 */
package com.opera.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.opera.android.R;

import unnamed.Pressable;
import unnamed.PressedStateHelper;

/**
 * A LinearLayout whose drawable state reflects its pressed state and an optional highlighted state.
 */
public class ToolbarLinearLayout extends LinearLayout implements Pressable {
    private static final int[] ACTIVE_STATE_ATTRS = new int[] {
            R.attr.state_active
    };

    private final PressedStateHelper stateHelper = new PressedStateHelper(this);

    /**
     * Read only in onCreateDrawableState, so a change shows only after the drawable state is
     * rebuilt, for example by refreshDrawableState.
     */
    public boolean highlighted;

    public ToolbarLinearLayout(Context context) {
        super(context);
    }

    public ToolbarLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void setPressedState(boolean pressed, boolean animated) {
        stateHelper.setPressed(pressed, animated);
    }

    @Override
    public final boolean isPressedState() {
        return stateHelper.pressed;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        stateHelper.syncWithParent();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Let stateSet represent the maximum amount of states we may need.
        final int[] stateSet = super.onCreateDrawableState(extraSpace + PressedStateHelper.PRESSED_STATE_SET.length + ACTIVE_STATE_ATTRS.length);

        final PressedStateHelper stateHelper = this.stateHelper;
        // stateHelper can be null if the superclass constructor triggers this method, because
        // field initializers run only after that constructor returns.
        if (stateHelper != null && stateHelper.pressed) {
            mergeDrawableStates(stateSet, PressedStateHelper.PRESSED_STATE_SET);
        }
        if (highlighted) {
            mergeDrawableStates(stateSet, ACTIVE_STATE_ATTRS);
        }
        return stateSet;
    }
}
