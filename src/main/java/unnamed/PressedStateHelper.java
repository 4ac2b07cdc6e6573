/*
 * Holds a pressed flag for one view and passes each change to the Pressable views that ViewFinder
 * finds from it. The view's drawables are refreshed only when a change is not animated.
 * syncWithParent copies the state of the nearest Pressable ancestor, and readAttributes sets the
 * first state from a styled attribute.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

public final class PressedStateHelper {

    public static final int[] PRESSED_STATE_SET = new int[]{2130772382};

    private final View view;

    public boolean pressed;

    public PressedStateHelper(View view) {
        this.view = view;
    }

    public final void setPressed(boolean pressed, boolean animate) {
        // A call with the current state returns early, so views are not notified twice.
        if (this.pressed == pressed) {
            return;
        }

        this.pressed = pressed;
        if (!animate) {
            view.refreshDrawableState();
        }

        ViewFinder.forEachOfType(view, Pressable.class, new PressStateNotifier(this, pressed, animate));
    }

    public final void syncWithParent() {
        ViewParent pressedParent = view.getParent();
        // Stops at the first Pressable ancestor; the helped view must itself implement Pressable,
        // since it is cast to it.
        while (pressedParent != null) {
            if (pressedParent instanceof Pressable) {
                ((Pressable) view).setPressedState(((Pressable) pressedParent).isPressedState(), false);
                break;
            } else {
                pressedParent = pressedParent.getParent();
            }
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Private);
        // The first state is set with animate true, so no drawable refresh happens here; recycle
        // returns the TypedArray once it has been read.
        setPressed(a.getBoolean(0, false), true);
        a.recycle();
    }
}
