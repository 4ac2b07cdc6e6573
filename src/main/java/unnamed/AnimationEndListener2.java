package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimationEndListener2 extends AnimatorListenerAdapter {
    final SiteIconLoader owner;

    AnimationEndListener2(final SiteIconLoader owner) {
        this.owner = owner;
    }

    /**
     * Animator calls onAnimationEnd after a cancel as well, so the owner is notified either way.
     */
    @Override
    public final void onAnimationEnd(final Animator animator) {
        this.owner.hideLoading();
    }
}
