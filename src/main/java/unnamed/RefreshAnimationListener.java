package unnamed;

import android.view.animation.Animation;

/**
 * Ends a pull that did not refresh: once the spinner is back at the start it is scaled away.
 */
final class RefreshAnimationListener implements Animation.AnimationListener {
    final PullRefreshView view;

    RefreshAnimationListener(PullRefreshView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (!view.scaling) {
            view.startScaleDownAnimation(null);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
