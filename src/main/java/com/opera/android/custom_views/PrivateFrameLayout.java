/*
 * Carries the same pressed-style drawable state as the other Pressable views through a
 * PressedStateHelper. Here the helper is protected and setPressedState is not final, so subclasses
 * can reach and override both.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.Pressable;
import unnamed.PressedStateHelper;

/**
 * Layout with private state support. It extends {@link LayoutDirectionFrameLayout}.
 */
public class PrivateFrameLayout extends LayoutDirectionFrameLayout implements Pressable {

    protected final PressedStateHelper privacyHelper = new PressedStateHelper(this);

    public PrivateFrameLayout(Context context) {
        super(context);
    }

    public PrivateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivateFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressedState(boolean pressed, boolean animated) {
        privacyHelper.setPressed(pressed, animated);
    }

    @Override
    public final boolean isPressedState() {
        return privacyHelper.pressed;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Syncs only after super has attached the view, so the parent chain is already in place.
        privacyHelper.syncWithParent();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState;
        // This can run during the superclass constructor before the helper field is set, so null
        // counts as not pressed. Otherwise the array is grown by PRESSED_STATE_SET.length and
        // those states are merged in.
        if (privacyHelper != null && privacyHelper.pressed) {
            drawableState = super.onCreateDrawableState(extraSpace + PressedStateHelper.PRESSED_STATE_SET.length);
            mergeDrawableStates(drawableState, PressedStateHelper.PRESSED_STATE_SET);
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }

        return drawableState;
    }
}
