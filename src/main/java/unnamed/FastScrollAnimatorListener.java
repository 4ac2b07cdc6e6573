/*
 * Ends a fast-scroll animation: unless the animation was cancelled, the button's scroll state is
 * set to NONE, and in both cases the global animator frame delay is set to the value given at
 * construction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.opera.android.browser.FastScrollButton;

public final class FastScrollAnimatorListener implements Animator.AnimatorListener {
    final FastScrollButton button;
    final long frameDelay;
    /**
     * Set on cancel and never cleared, so a listener reused after a cancel keeps skipping the
     * state reset.
     */
    private boolean cancelled;

    public FastScrollAnimatorListener(FastScrollButton button, long frameDelay) {
        this.button = button;
        this.frameDelay = frameDelay;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!cancelled) {
            FastScrollButton.applyScrollState(button, FastScrollState.NONE);
        }

        ValueAnimator.setFrameDelay(frameDelay);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        cancelled = true;
    }
}
