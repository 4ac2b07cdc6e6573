/*
 * Keeps animations, each paired with an int array, in an ordered list, plus a weakly held view.
 * Every added animation is given the same listener, which is built with a reference back to this
 * holder.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class AnimationHolder {

    final ArrayList<AnimationEntry> entries = new ArrayList<AnimationEntry>();
    AnimationEntry pending = null;
    Animation activeAnimation = null;
    WeakReference<View> viewRef;

    public static final int ANIM_RES_ID_A = 2131493971;
    public static final int ANIM_RES_ID_B = 2131493972;
    public static final int ANIM_RES_ID_C = 2131493973;

    AnimationHolder() {}

    public final void addAnimation(final int[] data, final Animation anim) {
        final AnimationEntry e = new AnimationEntry(data, anim);
        // Each animation reports to this one shared listener, so callbacks can reach the holder's
        // state.
        anim.setAnimationListener(listener);
        entries.add(e);
    }

    private Animation.AnimationListener
            listener = new AnimationListenerImpl(this);

    final View getView() {
        if (viewRef == null) {
            return null;
        }
        // Null when no view is set or after it is collected.
        return viewRef.get();
    }
}
