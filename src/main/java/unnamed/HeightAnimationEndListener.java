/*
 * Passes a fixed height value to a HeightCallback when an Animator ends; the start, cancel and
 * repeat events are ignored.
 */
package unnamed;

import android.animation.Animator;

/**
 * An {@link Animator.AnimatorListener} that notifies a given {@link HeightCallback}
 * when an {@link android.animation.Animator} finishes.
 */
public final class HeightAnimationEndListener implements Animator.AnimatorListener {
    final int value;
    final HeightCallback target;

    public HeightAnimationEndListener(HeightCallback target, int value) {
        this.target = target;
        this.value = value;
    }

    public final void onAnimationStart(Animator animator) {

    }

    /**
     * Android also calls onAnimationEnd after cancel, so the callback runs for cancelled
     * animations too.
     */
    public final void onAnimationEnd(Animator animator) {
        target.onHeightChanged(animator, value);
    }

    public final void onAnimationCancel(Animator animator) {

    }

    public final void onAnimationRepeat(Animator animator) {

    }
}
