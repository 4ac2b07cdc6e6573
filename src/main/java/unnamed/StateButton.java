/*
 * A Button whose pressed look can be set from outside through Pressable. PressedStateHelper keeps
 * the flag, and onCreateDrawableState adds the pressed states to the drawable state while it is
 * set. The helper is synced with the parent each time the button is attached to a window.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class StateButton extends Button implements Pressable {
    private final PressedStateHelper stateHelper = new PressedStateHelper(this);

    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateButton(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
    }

    @Override
    public final void setPressedState(boolean state, boolean force) {
        this.stateHelper.setPressed(state, force);
    }

    @Override
    public final boolean isPressedState() {
        return this.stateHelper.pressed;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // The null check covers calls made while the superclass constructor runs, before this
        // class's field initializer has assigned stateHelper.
        if (this.stateHelper == null || !this.stateHelper.pressed) {
            return super.onCreateDrawableState(extraSpace);
        }
        // Extra slots are reserved so that mergeDrawableStates has room to append the pressed
        // states to the returned array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + PressedStateHelper.PRESSED_STATE_SET.length);
        mergeDrawableStates(drawableState, PressedStateHelper.PRESSED_STATE_SET);
        return drawableState;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.stateHelper.syncWithParent();
    }
}
