/*
 * A relative layout whose pressed look comes from a helper rather than the view's own pressed
 * state, and which reports the end of one pending load to a listener. When the helper's pressed
 * flag is set, onCreateDrawableState adds the helper's pressed states to the drawable state.
 */
package com.opera.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.LoadingListener;
import unnamed.Pressable;
import unnamed.PressedStateHelper;

public class LoadingView extends RelativeLayout implements Pressable {
    /**
     * Set by callers when a load starts; finishLoading clears it so each pending load is reported
     * once.
     */
    public boolean pending;
    public LoadingListener loadingListener;
    private final PressedStateHelper loadingState = new PressedStateHelper(this);

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void setPressedState(boolean pressed, boolean animate) {
        this.loadingState.setPressed(pressed, animate);
    }

    @Override
    public final boolean isPressedState() {
        // Reads the helper's flag, not View.isPressed.
        return this.loadingState.pressed;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The helper is synced with the parent once the view is attached.
        this.loadingState.syncWithParent();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Called from the super constructor before the helper field is assigned
        if (this.loadingState == null || !this.loadingState.pressed) {
            return super.onCreateDrawableState(extraSpace);
        }
        // Asks for room for the pressed set's length plus the caller's extraSpace, so the merge
        // has slots to fill.
        int[] result = super.onCreateDrawableState(PressedStateHelper.PRESSED_STATE_SET.length + extraSpace);
        mergeDrawableStates(result, PressedStateHelper.PRESSED_STATE_SET);
        return result;
    }

    public final void finishLoading(boolean succeeded) {
        // A second call without a new pending load does nothing; loadingListener must be set
        // whenever pending is true.
        if (this.pending) {
            this.pending = false;
            this.loadingListener.setProgressVisible(succeeded);
        }
    }
}
