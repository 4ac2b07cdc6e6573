/*
 * Animator listener that hides the owner's loading indicator when the animation ends. Android also
 * calls onAnimationEnd after a cancel, so the indicator is hidden in both cases.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class IconLoadingHideListener extends AnimatorListenerAdapter {
    final SiteIconLoader owner;

    IconLoadingHideListener(final SiteIconLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        this.owner.hideLoading();
    }
}
