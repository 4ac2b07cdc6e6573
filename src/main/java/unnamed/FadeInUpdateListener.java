package unnamed;

import android.animation.ValueAnimator;
import android.support.v4.widget.OverScrollSwipeRefreshLayout;

/**
 * Fades in the new-items banner text of a feed view with the animated value (0 to 1).
 */
final class FadeInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final OverScrollSwipeRefreshLayout view;

    FadeInUpdateListener(OverScrollSwipeRefreshLayout view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        this.view.statusText.setAlpha((Float) animator.getAnimatedValue());
    }
}
