/*
 * Copies each animated int value, 0 to 255 from animateBackground, into the bar's background
 * alpha; the Integer cast needs an int animator.
 */
package unnamed;

import android.animation.ValueAnimator;

final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ArticleActionBar owner;

    AlphaUpdateListener(ArticleActionBar owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.owner.background.setAlpha((Integer) animation.getAnimatedValue());
    }
}
