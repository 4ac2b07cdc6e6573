/*
 * An observable edit text that can carry an extra pressed-style drawable state held in a
 * PressedStateHelper. setPressedState writes through the helper, and the helper is synced with the
 * parent once the view is attached.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.Pressable;
import unnamed.PressedStateHelper;

public class PrivateEditText extends ObservableEditText implements Pressable {
    private final PressedStateHelper privacyHelper = new PressedStateHelper(this);

    public PrivateEditText(Context context) {
        super(context);
    }

    public PrivateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void setPressedState(boolean pressed, boolean animated) {
        privacyHelper.setPressed(pressed, animated);
    }

    @Override
    public final boolean isPressedState() {
        return privacyHelper.pressed;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Runs after super, so the view is already attached when the helper syncs.
        privacyHelper.syncWithParent();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState;
        // The superclass constructor may build the drawable state before this field is assigned,
        // which is why null is treated as not pressed.
        if (privacyHelper != null && privacyHelper.pressed) {
            drawableState = super.onCreateDrawableState(extraSpace + PressedStateHelper.PRESSED_STATE_SET.length);
            mergeDrawableStates(drawableState, PressedStateHelper.PRESSED_STATE_SET);
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }

        return drawableState;
    }
}
