/*
 * Forwards every frame of a ValueAnimator to a ScrollerUpdateCallback, passing the owning
 * AnimatorWrapper rather than the raw animator.
 */
package unnamed;

import android.animation.ValueAnimator;

final class AnimatorUpdateRelay implements ValueAnimator.AnimatorUpdateListener {
    final AnimatorWrapper owner;
    final ScrollerUpdateCallback callback;

    AnimatorUpdateRelay(AnimatorWrapper owner, ScrollerUpdateCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animation argument goes unused, so callbacks read progress through the owner.
        this.callback.onUpdate(this.owner);
    }
}
