/*
 * Keeps private mode in the helper's pressed flag and turns that flag into the drawable state.
 * onCreateDrawableState adds PRESSED_STATE_SET while the flag is set, so state-based drawables can
 * show the private look.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import unnamed.Pressable;
import unnamed.PressedStateHelper;

/**
 * Image button with the private-mode look of the app's other private views.
 */
public class StylingImageButton extends ImageButton implements Pressable {

    private final PressedStateHelper privacyHelper = new PressedStateHelper(this);

    public StylingImageButton(Context context) {
        super(context);
    }

    public StylingImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StylingImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setPrivateMode(boolean isPrivate) {
        // Private mode switches without animation.
        setPressedState(isPrivate, false);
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
        privacyHelper.syncWithParent();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState;
        // The helper is still null if this runs from the superclass constructor.
        if (privacyHelper != null && privacyHelper.pressed) {
            // Room for the extra states is reserved first, because mergeDrawableStates copies them
            // into the returned array and would overrun a shorter one.
            drawableState = super.onCreateDrawableState(extraSpace + PressedStateHelper.PRESSED_STATE_SET.length);
            mergeDrawableStates(drawableState, PressedStateHelper.PRESSED_STATE_SET);
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }
        return drawableState;
    }
}
