/*
 * A text view that carries a pressed-style drawable state through a PressedStateHelper and routes
 * touches on its compound drawables to a DrawableTouchHelper. setPrivateText is shorthand for
 * setting that state without animation. While a drawable listener is set, touches over a compound
 * drawable are consumed and an up event is reported as a drawable click; other touches go to the
 * normal text view handling.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import unnamed.DrawablePosition;
import unnamed.DrawableTouchHelper;
import unnamed.Pressable;
import unnamed.PressedStateHelper;

public class PrivateTextView extends TextView implements Pressable {

    private final PressedStateHelper privacyHelper = new PressedStateHelper(this);
    private final DrawableTouchHelper drawableTouchHelper = DrawableTouchHelper.of(this);

    public PrivateTextView(Context context) {
        super(context);
    }

    public PrivateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setPrivateText(final boolean isPrivate) {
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
        // Null-checked because the superclass constructor may ask for the drawable state before
        // the helper field is assigned.
        if (privacyHelper != null && privacyHelper.pressed) {
            drawableState = super.onCreateDrawableState(extraSpace + PressedStateHelper.PRESSED_STATE_SET.length);
            mergeDrawableStates(drawableState, PressedStateHelper.PRESSED_STATE_SET);
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }

        return drawableState;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DrawableTouchHelper helper = drawableTouchHelper;
        boolean handled;
        // With no listener, every event goes straight to the superclass.
        if (helper.listener != null) {
            // Keep feeding the drawable already being touched
            if (helper.hasTouchedDrawable()) {
                // A touch that began on a drawable keeps going to that drawable, even after the
                // pointer moves off it.
                helper.onTouch(event, helper.drawable, helper.drawableIndex);
            }
            // Otherwise look for a compound drawable under the touch
            if (!helper.hasTouchedDrawable()) {
                Drawable[] compoundDrawables = helper.textView.getCompoundDrawables();
                // getCompoundDrawables returns left, top, right and bottom in that order, and the
                // index picks the matching DrawablePosition value; the first drawable that accepts
                // the touch wins.
                for (int i = 0; i < compoundDrawables.length; i++) {
                    Drawable drawable = compoundDrawables[i];
                    int position = DrawablePosition.values()[i];
                    if (drawable != null && helper.onTouch(event, drawable, position)) {
                        break;
                    }
                }
            }
            if (helper.hasTouchedDrawable()) {
                // During a drawable touch, events before the up are consumed; on the up, the
                // listener's return value decides.
                handled = event.getAction() == MotionEvent.ACTION_UP ? helper.listener.onDrawableClick() : true;
            } else {
                handled = false;
            }
        } else {
            handled = false;
        }
        // The superclass only sees the event when it was not handled here.
        return handled || super.dispatchTouchEvent(event);
    }
}
